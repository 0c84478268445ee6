package com.ui.analytics.core;

/**
 * Unchecked base of every exception the analytics library raises.
 */
public class AnalyticsException extends RuntimeException {

    public AnalyticsException(String message) {
        super(message);
    }

    public AnalyticsException(String message, Throwable cause) {
        super(message, cause);
    }
}
