/*
 * One list row: its source string, its displayed text and an ad flag.
 */
package com.selrozo.wappchatstyler.model;

public class StyleItem {

    public String style_string;
    public String style_content;
    public boolean isAds = false;
}
