/*
 * Holds one batch of traces together with the buffer's metadata, under the JSON keys meta and
 * traces. The nested Builder copies the trace list, so later changes to the caller's list do not
 * reach the batch.
 */
package com.ui.analytics.new_.trace;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One batch of traces with their metadata, sent as {"meta": {...}, "traces": [...]}.
 */
public final class MultiTrace {

    @JsonProperty("meta")
    private final TraceBuilder traceBuilder;

    @JsonProperty("traces")
    private final List<Trace> traces;

    private MultiTrace(final Builder builder) {
        this.traceBuilder = builder.traceBuilder;
        this.traces = builder.traces;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private TraceBuilder traceBuilder;
        private List<Trace> traces;

        private Builder() {
        }

        public Builder traceBuilder(final TraceBuilder traceBuilder) {
            this.traceBuilder = traceBuilder;
            return this;
        }

        /**
         * List.copyOf throws NullPointerException for a null list or a null trace; if this setter
         * is never called, traces stays null.
         */
        public Builder traces(final List<Trace> traces) {
            this.traces = List.copyOf(traces);
            return this;
        }

        public MultiTrace build() {
            return new MultiTrace(this);
        }
    }
}
