/*
 * Holds shared constants; emoticon_ids maps a category index to the string-array resource listing
 * that category's emoticons.
 */
package com.selrozo.wappchatstyler.model;

import com.selrozo.wappchatstyler.R;

public class StyleConstants {

    /**
     * EmoticonPageFragment reads index pos, so this order sets which category each page shows. The
     * 24 entries allow pos 0 to 23, with 0 being the happy set.
     */
    public final static int emoticon_ids[] = {
            R.array.emoticon_happy,
            R.array.emoticon_love,
            R.array.emoticon_sing_music,
            R.array.emoticon_animals,
            R.array.emoticon_flag,
            R.array.emoticon_newyear,
            R.array.emoticon_weapon,
            R.array.emoticon_sad,
            R.array.emoticon_dance,
            R.array.emoticon_scared,
            R.array.emoticon_surprised,
            R.array.emoticon_failure,
            R.array.emoticon_evil,
            R.array.emoticon_smug,
            R.array.emoticon_number,
            R.array.emoticon_sorry,
            R.array.emoticon_confused,
            R.array.emoticon_shy,
            R.array.emoticon_angry,
            R.array.emoticon_wink,
            R.array.emoticon_tired,
            R.array.emoticon_kiss,
            R.array.emoticon_bye,
            R.array.emoticon_other
    };
    public static final String BUBBLE_ACTION = "BUBBLE_ACTION";
    /**
     * Mutable static that starts as null and is shared across the whole process.
     */
    public static String icon = null;
}
