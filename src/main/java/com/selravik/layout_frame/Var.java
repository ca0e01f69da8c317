/*
 * Holds two public static string key values readable from any class.
 */
package com.selravik.layout_frame;

public class Var {
	public static String AD_COUNT = "ad_count";
	public static String KEY_SCORE = "key_sc";
}
