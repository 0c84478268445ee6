/*
 * Exception that wraps the underlying cause when a trace batch fails to send.
 */
package com.ui.analytics.Object.report;

import com.ui.analytics.core.AnalyticsException;

public class TraceReportException extends AnalyticsException {
    public TraceReportException(String message, Throwable cause) {
        super(message, cause);
    }
}
