package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/**
 * Stand-in for Firebase Performance Monitoring, which is not served here: it hands out traces
 * that count their metrics in memory and report nothing.
 */
public class FirebasePerformance {
    private static FirebasePerformance instance;

    /**
     * Needs no initialized FirebaseApp, unlike the real one.
     */
    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) {
            instance = new FirebasePerformance();
        }
        return instance;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
