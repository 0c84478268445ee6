/*
 * Immutable record of one pending crash together with how many times its message format has been
 * offered. A batch keeps one per format, replaces it through nextAttempt on each repeat, and turns
 * it into a report with toCrashReport when flushed.
 */
package com.ui.analytics.new_.crash;

import java.time.Instant;

import org.immutables.value.Value;

@Value.Immutable
interface StoredCrash {

    String getMessageFormat();

    String getType();

    Instant getDate();

    String getCrashLog();

    LogLevel getLogLevel();

    /**
     * Defaults to 1 when the builder sets no count, so a fresh crash counts as its first attempt.
     */
    @Value.Default default int getCount() {
        return 1;
    }

    default boolean isFirstAttempt() {
        return getCount() == 1;
    }

    /**
     * Builds a new copy with every field kept and the count raised by one, so 1 becomes 2 and
     * isFirstAttempt turns false. The receiver itself is not changed.
     */
    default StoredCrash nextAttempt() {
        return StoredCrashImpl.builder()
                .setMessageFormat(getMessageFormat())
                .setType(getType())
                .setDate(getDate())
                .setCrashLog(getCrashLog())
                .setLogLevel(getLogLevel())
                .setCount(getCount() + 1)
                .build();
    }

    /**
     * Crash fields come from this record and failure fields come from meta. Meta's type, date and
     * log level go into separate meta-prefixed slots, so they do not overwrite the crash's own
     * values, and the count is carried over.
     */
    default CrashReportImpl toCrashReport(
            FailureReport meta
    ) {
        return CrashReportImpl.builder()
                .setMessageFormat(getMessageFormat())
                .setType(getType())
                .setDate(getDate())
                .setCrashLog(getCrashLog())
                .setLogLevel(getLogLevel())
                .setMetaType(meta.getType())
                .setMetaDate(meta.getDate())
                .setMessage(meta.getMessage())
                .setMetaLogLevel(meta.getLogLevel())
                .setLabel(meta.getLabel())
                .setDetail(meta.getDetail())
                .setCount(getCount())
                .setStackTrace(meta.getStackTrace())
                .setHint(meta.getHint())
                .setCode(meta.getCode())
                .setTimestamp(meta.getTimestampOptional())
                .setScore(meta.getScore())
                .build()
            ;
    }
}
