package com.ui.common;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Patterns of private data that a {@link com.ui.privacy.Sanitizer} masks.
 */
public enum ConfigDefaults {
    /**
     * E-mail addresses, IPv4 addresses, and the user name in home-directory paths.
     */
    DEFAULT(List.of(
            Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"),
            Pattern.compile("\\b(?:\\d{1,3}\\.){3}\\d{1,3}\\b"),
            Pattern.compile("(?<=/home/|/Users/|[A-Za-z]:\\\\Users\\\\)[^/\\\\\\s]+")));

    private final List<Pattern> patterns;

    ConfigDefaults(List<Pattern> patterns) {
        this.patterns = patterns;
    }

    public List<Pattern> patterns() {
        return patterns;
    }
}
