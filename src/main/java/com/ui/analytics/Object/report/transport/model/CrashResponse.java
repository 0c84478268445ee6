/*
 * Reply model for one crash report, which Jackson deserializes into the generated immutable class
 * named in the annotation.
 */
package com.ui.analytics.Object.report.transport.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ui.analytics.Object.annotation.ConfigAnnotation;

import org.immutables.value.Value;

@ConfigAnnotation
@Value.Immutable
@JsonDeserialize(as = CrashResponseBuilder.ImmutableCrashResponse.class)
public interface CrashResponse extends BaseResponse {

    @JsonProperty("status")
    String status();

    @JsonProperty("id")
    String id();

    @JsonProperty("upload_url")
    String uploadUrl();

    @Override
    default boolean isSuccess() {
        // The comparison is exact and case-sensitive, so a status of "ok" or "ERROR" counts as
        // failure.
        return "OK".equals(status());
    }
}
