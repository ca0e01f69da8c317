/*
 * Holds the intent action strings for single and multiple picking.
 */
package com.selravik.layout_frame;

public class Action {
    public static final String ACTION_MULTIPLE_PICK = "layout_frame.ACTION_MULTIPLE_PICK";
    public static final String ACTION_PICK = "layout_frame.ACTION_PICK";
}
