/*
 * Plain holder for one gallery item's storage path and its selection flag.
 */
package com.selravik.layout_frame;

public class CustomGallery {
    public String sdcardPath;
    public boolean isSeleted = false;
}
