/*
 * Immutable failure metadata that is merged into every stored crash when a batch is flushed. It
 * has required strings plus optional fields that are copied through as they are.
 */
package com.ui.analytics.new_.crash;

import com.ui.analytics.Object.annotation.ConfigAnnotation;

import java.util.Optional;

import org.immutables.value.Value;

/**
 * Metadata attached to every crash report sent by {@link CrashBatch}.
 */
@Value.Immutable
@ConfigAnnotation
public interface FailureReport {

    String getMessageFormat();

    String getType();

    String getDate();

    String getMessage();

    String getLogLevel();

    String getDetail();

    /**
     * Computed from the source, and falls back to the literal "UNKNOWN" when no source is set.
     */
    @Value.Derived default String getLabel() {
        return getSource().orElse("UNKNOWN");
    }
    Optional<String> getSource();
    Optional<String> getStackTrace();
    Optional<String> getHint();

    Optional<String> getCode();

    Optional<String> getTimestampOptional();

    Optional<Float> getScore();

    public static CrashReportBuilder builder() {
        return new CrashReportBuilder();
    }
}
