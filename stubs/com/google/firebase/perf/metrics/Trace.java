package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Performance's trace (not served here): counts each named metric in
 * memory from start until stop; nothing is sent anywhere.
 */
public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new HashMap<>();
    private boolean started = false;
    private boolean stopped = false;

    public Trace(String name) {
        this.name = name;
    }

    public void incrementMetric(String metricName, long incrementBy) {
        if (started && !stopped) {
            metrics.merge(metricName, incrementBy, Long::sum);
        }
    }

    public void start() {
        // Keeps no start time, unlike the real trace.
        started = true;
    }

    public void stop() {
        stopped = true;
    }
}
