/*
 * Key names for stored preferences: the counter index, the ad setup, the theme and keep-screen-on.
 */
package com.j1.tap_counter.config;

public class PreferenceKey {
    //카운터 인덱스
    public static String COUNTER_INDEX = "counter_index";
    public static String SETUP_AD = "setup_ad";
    //theme
    public static String THEME = "theme";
    public static String KEEP_SCREEN_ON = "keep_screen_on";

}
