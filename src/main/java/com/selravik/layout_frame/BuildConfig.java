package com.selravik.layout_frame;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
