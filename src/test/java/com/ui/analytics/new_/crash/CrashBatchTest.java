/*
 * Runs CrashBatch end to end against a fresh CollectorStub for each test and inspects the JSON
 * reports the stub stores. The tests check that crashes sharing a message format merge into one
 * report with a count. They also check that private data is masked, that the metadata is joined
 * in, and that a report the collector refuses makes close() throw.
 */
package com.ui.analytics.new_.crash;

import collector.CollectorStub;
import com.fasterxml.jackson.databind.JsonNode;
import com.ui.analytics.Environment;
import com.ui.analytics.Object.report.ResponseErrorException;
import com.ui.common.ConfigDefaults;
import com.ui.privacy.Sanitizer;

import java.io.IOException;
import java.time.Instant;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CrashBatchTest {

    /**
     * A fixed instant lets the serialized date be compared as exact ISO-8601 text.
     */
    private static final Instant DATE = Instant.parse("2026-12-16T10:00:00Z");

    private CollectorStub collector;
    private Environment environment;

    @BeforeEach
    void start() throws IOException {
        // Port 0 lets the stub pick a free port; both endpoints point at this one stub and differ
        // only by path.
        collector = new CollectorStub(0);
        environment = new Environment(collector.baseUrl() + "/traces", collector.baseUrl() + "/crashes");
    }

    @AfterEach
    void stop() {
        collector.close();
    }

    /**
     * The builder is returned unbuilt, so a test can add optional attributes before build; all six
     * required attributes are already set.
     */
    private static CrashReportBuilder meta() {
        return FailureReport.builder().setMessageFormat("app {}").setType("desktop").setDate("2026-12-16")
                .setMessage("session").setLogLevel("ERROR").setDetail("build 7");
    }

    /**
     * A null throwable becomes an empty Optional, which gives a crash without a cause.
     */
    private static SimpleCrash crash(String format, String message, Throwable thrown) {
        return SimpleCrash.builder().setMessageFormat(format).setDate(DATE).setMessage(message)
                .setThrownOptional(Optional.ofNullable(thrown)).setLogLevel(LogLevel.ERROR).build();
    }

    @Test
    void sendsOneSanitizedReportPerFormatWithCountAndMetadata() {
        CrashBatch batch = new CrashBatch(meta().setSource("main").setScore(0.5f).build(), environment,
                new Sanitizer(ConfigDefaults.DEFAULT));

        // offer returns true for the first crash of a format and false for a repeat, which merges
        // even though its message, with a different address, differs.
        assertTrue(batch.offer(crash("Save {} failed", "Save for bob@example.com failed", null)));
        assertFalse(batch.offer(crash("Save {} failed", "Save for ann@example.com failed", null)));
        assertTrue(batch.offer(crash("Lost {}", "Lost link", new IllegalStateException("down",
                new IllegalArgumentException("no route for bob@example.com")))));
        batch.close();

        // Reports are keyed by type, which the assertions show holds the crash's format; toMap
        // would throw if two reports shared a type, so a failed merge also fails the test.
        Map<String, JsonNode> reports = collector.crashReports().stream()
                .collect(Collectors.toMap(report -> report.get("type").asText(), report -> report));
        assertEquals(2, reports.size());
        JsonNode saved = reports.get("Save {} failed");
        assertEquals(2, saved.get("count").asInt());
        // The merged second crash raises count to 2 but adds nothing to the crash log, which keeps
        // only the first crash's masked message.
        assertEquals("Save for [REDACTED] failed", saved.get("crash_log").asText());
        assertEquals("2026-12-16T10:00:00Z", saved.get("date").asText());
        assertEquals("ERROR", saved.get("log_level").asText());
        assertEquals("Save {} failed", saved.get("message_format").asText());
        assertEquals("desktop", saved.get("meta_type").asText());
        // The label comes from the metadata's source "main", not from the crash itself.
        assertEquals("main", saved.get("label").asText());
        // 0.5 is exact in binary, so the float survives the trip through JSON and compares equal
        // as a double.
        assertEquals(0.5, saved.get("score").asDouble());
        assertTrue(saved.get("hint").isNull());
        JsonNode lost = reports.get("Lost {}");
        assertEquals(1, lost.get("count").asInt());
        // When there is a cause, the log is the message, a newline, and then the formatted trace;
        // the nested cause's address is masked as well.
        assertTrue(lost.get("crash_log").asText().startsWith("Lost link\njava.lang.IllegalStateException: down"));
        assertTrue(lost.get("crash_log").asText().contains(
                "Caused by: java.lang.IllegalArgumentException: no route for [REDACTED]"));
    }

    @Test
    void blankCrashLogIsRefusedByTheCollector() {
        // The metadata is built without setSource, and the crash log is empty.
        CrashBatch batch = new CrashBatch(meta().build(), environment, new Sanitizer(ConfigDefaults.DEFAULT));
        batch.offer(crash("Empty {}", "", null));

        // The collector rejects the blank log and close() surfaces that as ResponseErrorException,
        // yet the stub has still recorded the report, whose label falls back to UNKNOWN.
        assertThrows(ResponseErrorException.class, batch::close);
        assertEquals("UNKNOWN", collector.crashReports().get(0).get("label").asText());
    }
}
