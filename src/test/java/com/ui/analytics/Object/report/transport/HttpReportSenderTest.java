/*
 * Exercises the HTTP crash sender's failure paths: a server that never replies, a URL that cannot
 * be parsed, and the strict status check on replies. Each send carries an empty list, so only the
 * transport is under test.
 */
package com.ui.analytics.Object.report.transport;

import com.ui.analytics.Environment;
import com.ui.analytics.Object.report.CrashReportException;
import com.ui.analytics.Object.report.transport.model.CrashResponseBuilder;
import com.ui.analytics.core.AnalyticsException;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertThrowsExactly;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

class HttpReportSenderTest {

    @Test
    void customReadTimeoutEndsASendThatGetsNoReply() throws IOException {
        // A bound socket that never calls accept still lets the operating system complete the
        // connection through its backlog, but no reply ever comes, so only a read timeout can end
        // the send.
        try (ServerSocket silent = new ServerSocket(0)) {
            String url = "http://127.0.0.1:" + silent.getLocalPort() + "/crashes";
            HttpReportSender sender = new HttpReportSender(new Environment(url, url), 1000, 300);

            // assertTimeoutPreemptively aborts after five seconds, so a sender with no working
            // read timeout fails the test instead of hanging it.
            CrashReportException error = assertTimeoutPreemptively(Duration.ofSeconds(5),
                    () -> assertThrows(CrashReportException.class, () -> sender.sendCrashes(List.of())));
            assertInstanceOf(SocketTimeoutException.class, error.getCause());
        }
    }

    @Test
    void badUrlRaisesAnalyticsException() {
        // "no url" has no protocol, so java.net.URL rejects it; assertThrowsExactly demands
        // AnalyticsException itself and not any subclass.
        HttpReportSender sender = new HttpReportSender(new Environment("no url", "no url"));

        assertThrowsExactly(AnalyticsException.class, () -> sender.sendCrashes(List.of()));
    }

    @Test
    void onlyAnExactOkStatusIsSuccess() {
        // Lower-case "ok" must not count as success, so the status match is expected to be
        // case-sensitive.
        assertFalse(new CrashResponseBuilder().status("ok").id("1").uploadUrl("u").build().isSuccess());
    }
}
