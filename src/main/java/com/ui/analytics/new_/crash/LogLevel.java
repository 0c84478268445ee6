package com.ui.analytics.new_.crash;

/**
 * Severity of a crash, named after the slf4j logging levels.
 */
public enum LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
