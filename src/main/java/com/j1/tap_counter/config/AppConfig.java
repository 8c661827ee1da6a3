/*
 * Global app settings: a log tag, the target store, a store option flag and an ad flag, plus the
 * enum of stores to choose from.
 */
package com.j1.tap_counter.config;

public class AppConfig {
    public static final String TAG = "Tap_counter";

    public static Store store = Store.GooglePlay;

    public static Boolean storeOption = true;

    public static boolean AdLive = true;


    public enum Store{
        GooglePlay,
        OneStore,
        GalaxyStore,
        AmazonStore,
        Oppo,
        Mi
    }

}
