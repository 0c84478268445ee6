package com.ui.analytics.new_.trace;

import com.ui.analytics.core.AnalyticsException;

/**
 * An {@link AnalyticsException} subclass raised by trace operations.
 */
public class TraceException extends AnalyticsException {
    /**
     * Create a new exception with the given message and cause.
     *
     * @param message The exception message.
     * @param cause   The exception cause.
     */
    public TraceException(final String message, final Throwable cause) {
        // Both values go to AnalyticsException unchanged, so callers can catch either type.
        super(message, cause);
    }
}
