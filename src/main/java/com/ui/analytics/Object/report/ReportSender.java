/*
 * Contract for delivering one batch of traces or a list of crash reports.
 */
package com.ui.analytics.Object.report;

import com.ui.analytics.new_.crash.CrashReportImpl;
import com.ui.analytics.new_.trace.MultiTrace;

import java.util.List;

public interface ReportSender {
    void sendTraces(MultiTrace trace);

    void sendCrashes(List<CrashReportImpl> crashes);

}
