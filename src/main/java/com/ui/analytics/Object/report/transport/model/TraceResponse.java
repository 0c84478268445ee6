/*
 * Reply model for a trace batch, deserialized into the generated immutable class. It carries a
 * list of integer errors.
 */
package com.ui.analytics.Object.report.transport.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ui.analytics.Object.annotation.ConfigAnnotation;

import java.util.List;

import org.immutables.value.Value;

@ConfigAnnotation
@Value.Immutable
@JsonDeserialize(as = TraceResponseBuilder.ImmutableTraceResponse.class)
public interface TraceResponse extends BaseResponse {

    @JsonProperty("errors")
    List<Integer> errors();

    @Override
    default boolean isSuccess() {
        // Any entry in the list, for example [3], means failure, and an empty list means success.
        return errors().isEmpty();
    }
}
