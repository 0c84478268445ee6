package com.ui.analytics.core;

/**
 * Raised by a builder whose required attributes are not all set.
 */
public class BuildException extends AnalyticsException {

    public BuildException(String message) {
        super(message);
    }
}
