package com.ui.analytics.new_.trace;

import com.fasterxml.jackson.annotation.JsonValue;
import com.ui.analytics.core.model.Metadata;

/**
 * Carries a buffer's metadata into the batch it sends, serialized as that metadata.
 */
public final class TraceBuilder {

    @JsonValue
    private final Metadata meta;

    private TraceBuilder(final Metadata meta) {
        this.meta = meta;
    }

    public static TraceBuilder forMeta(final Metadata meta) {
        return new TraceBuilder(meta);
    }
}
