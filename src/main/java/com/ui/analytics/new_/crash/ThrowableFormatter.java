/*
 * Each call to format builds a single-use formatter whose buffer, writer and seen-set serve one
 * render. appendThrowable writes the top throwable with its full trace, then appendEnclosed
 * recurses through suppressed and cause throwables, trimming frames shared with the enclosing
 * trace. Only messages go through the sanitizer; class names and stack frames are written
 * unchanged.
 */
package com.ui.analytics.new_.crash;

import com.ui.privacy.Sanitizer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Renders a throwable like {@link Throwable#printStackTrace()}, passing every message through the sanitizer.
 */
class ThrowableFormatter {

    private static final String SUPPRESSED_PREFIX = "Suppressed: ";

    private static final String CAUSED_BY_PREFIX = "Caused by: ";

    private final Sanitizer sanitizer;

    private final StringWriter buffer;

    private final PrintWriter writer;

    /**
     * Matches by identity, so distinct throwables that happen to be equal are each printed. It is
     * shared across the whole recursion, which is why a formatter is not reused.
     */
    private final Set<Throwable> dejaVu = Collections.newSetFromMap(new IdentityHashMap<>());

    private ThrowableFormatter(Sanitizer sanitizer) {
        this.sanitizer = sanitizer;

        buffer = new StringWriter();
        writer = new PrintWriter(buffer);
    }

    static String format(Sanitizer sanitizer, Throwable t) {
        return new ThrowableFormatter(sanitizer).render(t);
    }

    public String render(Throwable t) {
        appendThrowable(t);
        return buffer.toString();
    }

    private void appendThrowable(Throwable t) {
        // Registers the root, so a cause chain that loops back to it is reported as circular.
        dejaVu.add(t);
        writer.println(describeThrowable(t));

        StackTraceElement[] trace = t.getStackTrace();
        for (StackTraceElement traceElement : trace) {
            writer.println("\tat " + traceElement);
        }

        for (Throwable se : t.getSuppressed()) {
            appendEnclosed(trace, SUPPRESSED_PREFIX, "\t", se);
        }

        Throwable ourCause = t.getCause();
        if (ourCause != null) {
            appendEnclosed(trace, CAUSED_BY_PREFIX, "", ourCause);
        }
    }

    private void appendEnclosed(StackTraceElement[] enclosingTrace, String caption, String prefix, Throwable t) {
        // A throwable already printed is named once more and not followed, so a cycle ends here
        if (!dejaVu.add(t)) {
            writer.println(prefix + caption + "[CIRCULAR REFERENCE: " + describeThrowable(t) + "]");
            return;
        }
        StackTraceElement[] trace = t.getStackTrace();
        // Skip the trailing frames shared with the enclosing trace
        int m = trace.length - 1;
        int n = enclosingTrace.length - 1;
        while (m >= 0 && n >= 0 && trace[m].equals(enclosingTrace[n])) {
            m--;
            n--;
        }
        // Example: a 5-frame trace whose last 3 frames match the enclosing trace ends the loop
        // with m = 1, so frames 0 and 1 are printed and framesInCommon = 5 - 1 - 1 = 3.
        int framesInCommon = trace.length - 1 - m;

        writer.println(prefix + caption + describeThrowable(t));
        for (int i = 0; i <= m; i++) {
            writer.println(prefix + "\tat " + trace[i]);
        }
        if (framesInCommon != 0) {
            writer.println(prefix + "\t... " + framesInCommon + " more");
        }

        // Suppressed throwables indent one tab deeper while causes keep the current prefix; both
        // are compared against this throwable's own trace.
        for (Throwable se : t.getSuppressed()) {
            appendEnclosed(trace, SUPPRESSED_PREFIX, prefix + "\t", se);
        }

        Throwable ourCause = t.getCause();
        if (ourCause != null) {
            appendEnclosed(trace, CAUSED_BY_PREFIX, prefix, ourCause);
        }
    }

    private String describeThrowable(Throwable t) {
        String className = t.getClass().getName();
        String message = t.getLocalizedMessage();
        // A null message leaves only the class name, and the sanitizer is not called.
        return message != null ? formatHeader(className, message) : className;
    }

    private String formatHeader(String className, String message) {
        return className + ": " + sanitizer.sanitize(message);
    }
}
