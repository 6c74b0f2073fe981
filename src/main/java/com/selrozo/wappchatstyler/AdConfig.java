package com.selrozo.wappchatstyler;

/**
 * Ad ids and links of the first entry of the fetched configuration. ADMOB_FETCH_IDS turns true
 * once a fetch has filled them; isActive_adMob switches AdMob on for the whole app.
 */
public class AdConfig {

    /**
     * Static, so each value lasts as long as the process; each stays null until something assigns
     * it.
     */
    public static String ADMOB_INTER_AD;
    public static String ADMOB_BANNER_AD;
    public static String ADMOB_NATIVE_AD;
    public static String MOREAPPS;
    public static String STARTAPPAD;
    public static String PRIVACY_POLICY;
    /**
     * AppFlow.freshStart sets this back to false between tests.
     */
    public static boolean ADMOB_FETCH_IDS = false;
    public static boolean isActive_adMob = true;
}
