package com.ui.analytics.new_.crash;

import com.ui.privacy.Sanitizer;
import com.ui.analytics.common.style.ConfigAnnotation;

import java.time.Instant;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@ConfigAnnotation
public interface FailureReport {

    String getType();
    
    Instant getTimestamp();

    String getDetail();

    Optional<Throwable> getCause();

    LogLevel getLevel();

    default String getLabel() {
        return getType();
    }

    /**
     * Only label and description are sanitized; type, timestamp and level are copied as is, so
     * type stays raw though label defaults to it.
     */
    default StoredCrash sanitize(Sanitizer sanitizer) {
        return StoredCrashImpl.builder()
                              .description(describeCause(sanitizer))
                              .timestamp(getTimestamp())
                              .level(getLevel())
                              .type(getType())
                              .label(sanitizer.sanitize(getLabel()))
                              .build();
    }

    /**
     * The detail is sanitized either way; a cause adds its formatted trace after a newline.
     */
    default String describeCause(Sanitizer sanitizer) {
        //@formatter:off
        return getCause()
            .map(ex -> sanitizer.sanitize(getDetail()) + "\n" + 
                    ThrowableFormatter.format(sanitizer, ex))
            .orElseGet(() -> sanitizer.sanitize(getDetail()));
        //@formatter:on
    }

    static SimpleCrashBuilder builder() {
        return new SimpleCrashBuilder();
    }
}
