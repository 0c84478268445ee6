package com.ui.analytics.core;

/**
 * Raised by a builder given null for the named attribute.
 */
public class NullValueException extends AnalyticsException {

    public NullValueException(String name) {
        super(name);
    }
}
