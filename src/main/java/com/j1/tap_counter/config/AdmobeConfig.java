/*
 * Holds the AdMob app, banner and exit native ad unit identifiers as static strings.
 */
package com.j1.tap_counter.config;

public class AdmobeConfig {

    public static String ADMOB_ID = "YOUR_ADMOB_APP_ID";

    public static String BANNER_AD_ID = "YOUR_BANNER_AD_UNIT_ID";
    public static String FULL_EXIT_NATIVE_ID = "YOUR_EXIT_NATIVE_AD_UNIT_ID";
}
