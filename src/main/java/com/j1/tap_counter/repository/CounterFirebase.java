/*
 * Holds one lazily created shared object with a FirebaseAnalytics handle and a login flag that
 * starts false; the handle stays null until initCounterFirebase is called with a Context.
 */
package com.j1.tap_counter.repository;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class CounterFirebase {
     private static CounterFirebase counterFirebase = null;

    public FirebaseAnalytics firebaseAnalytics;

    public boolean isLogin = false;

    private CounterFirebase() {

    }

    public static CounterFirebase getInstance() {
        if (counterFirebase == null) {
            counterFirebase = new CounterFirebase();
        }
        return counterFirebase;
    }

    public void initCounterFirebase(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }
}
