package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network banner size.
 */
public class AdSize {
	public static final AdSize BANNER_320_50 = new AdSize();

	private AdSize() {
	}
}
