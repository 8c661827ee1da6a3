package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Performance's trace (not served here): counts each named metric in
 * memory until stopped; nothing is sent anywhere.
 */
public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private boolean stopped = false;

    public Trace(String name) {
        this.name = name;
    }

    public void incrementMetric(String metricName, long incrementBy) {
        if (!stopped) {
            metrics.merge(metricName, incrementBy, Long::sum);
        }
    }

    public void stop() {
        stopped = true;
    }
}
