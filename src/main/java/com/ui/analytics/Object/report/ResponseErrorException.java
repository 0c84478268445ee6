/*
 * Exception for a server reply that reports failure, optionally carrying an underlying cause.
 */
package com.ui.analytics.Object.report;

import com.ui.analytics.core.AnalyticsException;

public class ResponseErrorException extends AnalyticsException {
    public ResponseErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResponseErrorException(String message) {
        super(message);
    }
}
