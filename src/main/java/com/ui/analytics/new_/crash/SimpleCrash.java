package com.ui.analytics.new_.crash;

import com.ui.privacy.Sanitizer;
import com.ui.analytics.Object.annotation.ConfigAnnotation;

import java.time.Instant;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@ConfigAnnotation
public interface SimpleCrash {

    String getMessageFormat();
    
    Instant getTimestamp();

    String getDetail();

    Optional<Throwable> getCause();

    LogLevel getLevel();

    default String getLabel() {
        return getMessageFormat();
    }

    /**
     * Only the label, stored as type, and the crash log are sanitized; message format, timestamp
     * and level are copied as is, so the message format stays raw though label defaults to it.
     */
    default StoredCrash sanitize(Sanitizer sanitizer) {
        return StoredCrashImpl.builder()
                              .setCrashLog(describeCause(sanitizer))
                              .setDate(getTimestamp())
                              .setLogLevel(getLevel())
                              .setMessageFormat(getMessageFormat())
                              .setType(sanitizer.sanitize(getLabel()))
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
