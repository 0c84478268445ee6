package com.ui.analytics.core.model;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Map;

/**
 * The caller's named values that go with every trace batch, sent as one JSON object.
 */
public final class Metadata {

    @JsonValue
    private final Map<String, String> values;

    public Metadata(Map<String, String> values) {
        this.values = values;
    }
}
