/*
 * Checks that a crash log matches Throwable.printStackTrace output with only private data masked,
 * including suppressed exceptions, "... n more" lines and a circular cause chain. It also checks
 * that the message format stays raw while the type derived from it is sanitized. Finally, it
 * checks that both builders list their missing required attributes and refuse a second set of the
 * same attribute.
 */
package com.ui.analytics.new_.crash;

import com.ui.analytics.core.BuildException;
import com.ui.common.ConfigDefaults;
import com.ui.privacy.Sanitizer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.Instant;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SimpleCrashTest {

    @Test
    void crashLogRendersTheCauseLikePrintStackTraceWithMessagesSanitized() {
        IllegalArgumentException cause = new IllegalArgumentException("no account for bob@example.com");
        RuntimeException thrown = new RuntimeException("save failed", cause);
        IllegalStateException suppressed = new IllegalStateException("close failed");
        suppressed.addSuppressed(new IllegalStateException("flush failed"));
        thrown.addSuppressed(suppressed);
        StringWriter printed = new StringWriter();
        thrown.printStackTrace(new PrintWriter(printed));
        // This guards the fixture: the expected text really has a nested Suppressed line and a
        // "... n more" line, so the comparison below covers both.
        assertTrue(printed.toString().contains("\t\tSuppressed: ") && printed.toString().contains(" more"));

        StoredCrash stored = SimpleCrash.builder().setMessageFormat("Save {} in /home/bob").setDate(Instant.EPOCH)
                .setMessage("Save for /home/bob").setThrown(thrown).setLogLevel(LogLevel.WARN).build()
                .sanitize(new Sanitizer(ConfigDefaults.DEFAULT));

        // The expected log is the masked message, a newline, and then the printed trace with only
        // the e-mail address replaced.
        assertEquals("Save for /home/[REDACTED]\n" + printed.toString().replace("bob@example.com", "[REDACTED]"),
                stored.getCrashLog());
        assertEquals("Save {} in /home/bob", stored.getMessageFormat());
        // The type is the label, which defaults to the format, so it is sanitized even though the
        // format itself is kept raw.
        assertEquals("Save {} in /home/[REDACTED]", stored.getType());
    }

    @Test
    void circularCauseIsNamedOnceLikePrintStackTrace() {
        IllegalStateException first = new IllegalStateException("first");
        RuntimeException second = new RuntimeException("second", first);
        // initCause closes the loop from first to second and back to first; printStackTrace prints
        // a CIRCULAR REFERENCE line instead of recursing, and the formatter must produce exactly
        // the same text.
        first.initCause(second);
        StringWriter printed = new StringWriter();
        first.printStackTrace(new PrintWriter(printed));

        assertEquals(printed.toString(), ThrowableFormatter.format(new Sanitizer(ConfigDefaults.DEFAULT), first));
    }

    @Test
    void buildersRefuseMissingAndRepeatedAttributes() {
        // The missing names appear in order, so a SimpleCrash builder without a date and log level
        // reports "[date, logLevel]".
        assertTrue(assertThrows(BuildException.class,
                () -> SimpleCrash.builder().setMessageFormat("f").setMessage("m").build())
                .getMessage().contains("[date, logLevel]"));
        assertTrue(assertThrows(BuildException.class,
                () -> FailureReport.builder().setMessageFormat("f").setType("t").setDate("d").setMessage("m")
                        .setLogLevel("l").setSource("s").build())
                .getMessage().contains("[detail]"));
        // A repeated setter throws at once, before build is reached.
        assertThrows(IllegalStateException.class, () -> SimpleCrash.builder().setMessage("a").setMessage("b"));
        assertThrows(IllegalStateException.class, () -> FailureReport.builder().setHint("a").setHint("b"));
    }
}
