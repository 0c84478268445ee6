package com.ui.privacy;

import com.ui.common.ConfigDefaults;

import java.util.regex.Pattern;

/**
 * Scrubs private data from text: every match of the configuration's patterns is replaced by a
 * fixed mask, and the rest of the text is kept.
 */
public class Sanitizer {

    static final String MASK = "[REDACTED]";

    private final ConfigDefaults config;

    public Sanitizer(ConfigDefaults config) {
        this.config = config;
    }

    public String sanitize(String text) {
        String result = text;
        for (Pattern pattern : config.patterns()) {
            result = pattern.matcher(result).replaceAll(MASK);
        }
        return result;
    }
}
