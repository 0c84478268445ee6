/*
 * Exception that wraps the underlying cause when a crash report fails to send.
 */
package com.ui.analytics.Object.report;

import com.ui.analytics.core.AnalyticsException;

public class CrashReportException extends AnalyticsException {
    public CrashReportException(String message, Throwable cause) {
        super(message, cause);
    }
}
