package com.ui.analytics;

/**
 * The endpoints that traces and crash reports are sent to, as set by the caller.
 */
public final class Environment {

    private final String traceEndpoint;
    private final String crashEndpoint;

    public Environment(String traceEndpoint, String crashEndpoint) {
        this.traceEndpoint = traceEndpoint;
        this.crashEndpoint = crashEndpoint;
    }

    public String traceEndpoint() {
        return traceEndpoint;
    }

    public String crashEndpoint() {
        return crashEndpoint;
    }
}
