/*
 * Builds the batch metadata that every crash report is joined with. Each setter first refuses a
 * second call with IllegalStateException and then refuses null with NullValueException. build()
 * then checks the six required attributes, messageFormat through detail, and throws one
 * BuildException that names every missing one. The result copies the required values as they are
 * and wraps the six optional ones in Optional, which is empty when unset.
 */
package com.ui.analytics.new_.crash;

import com.ui.analytics.core.BuildException;
import com.ui.analytics.core.NullValueException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Strict builder of the {@link FailureReport} metadata that {@link CrashBatch} joins with every
 * crash: each attribute may be set once, and an unset attribute is null.
 */
public final class CrashReportBuilder {
  /**
   * Each field doubles as its own set-once flag, with null meaning not yet set; that is why score
   * is a boxed Float.
   */
  private String messageFormat;
  private String type;
  private String date;
  private String message;
  private String logLevel;
  private String detail;
  private String source;
  private String stackTrace;
  private String hint;
  private String code;
  private String timestampOptional;
  private Float score;

  /**
   * Every String setter runs checkNotSet before requireSet, so a repeat call fails with
   * IllegalStateException even if its argument is null, while a null first call throws
   * NullValueException and leaves the field unset for a later call.
   */
  public final CrashReportBuilder setMessageFormat(String messageFormat) {
    checkNotSet(this.messageFormat, "messageFormat");
    this.messageFormat = requireSet(messageFormat, "messageFormat");
    return this;
  }

  public final CrashReportBuilder setType(String type) {
    checkNotSet(this.type, "type");
    this.type = requireSet(type, "type");
    return this;
  }

  public final CrashReportBuilder setDate(String date) {
    checkNotSet(this.date, "date");
    this.date = requireSet(date, "date");
    return this;
  }

  public final CrashReportBuilder setMessage(String message) {
    checkNotSet(this.message, "message");
    this.message = requireSet(message, "message");
    return this;
  }

  public final CrashReportBuilder setLogLevel(String logLevel) {
    checkNotSet(this.logLevel, "logLevel");
    this.logLevel = requireSet(logLevel, "logLevel");
    return this;
  }

  public final CrashReportBuilder setDetail(String detail) {
    checkNotSet(this.detail, "detail");
    this.detail = requireSet(detail, "detail");
    return this;
  }

  public final CrashReportBuilder setSource(String source) {
    checkNotSet(this.source, "source");
    this.source = requireSet(source, "source");
    return this;
  }

  public final CrashReportBuilder setStackTrace(String stackTrace) {
    checkNotSet(this.stackTrace, "stackTrace");
    this.stackTrace = requireSet(stackTrace, "stackTrace");
    return this;
  }

  public final CrashReportBuilder setHint(String hint) {
    checkNotSet(this.hint, "hint");
    this.hint = requireSet(hint, "hint");
    return this;
  }

  public final CrashReportBuilder setCode(String code) {
    checkNotSet(this.code, "code");
    this.code = requireSet(code, "code");
    return this;
  }

  public final CrashReportBuilder setTimestampOptional(String timestampOptional) {
    checkNotSet(this.timestampOptional, "timestampOptional");
    this.timestampOptional = requireSet(timestampOptional, "timestampOptional");
    return this;
  }

  /**
   * A primitive cannot be null, so no requireSet is needed; autoboxing into the Float field makes
   * any later call see score as set.
   */
  public final CrashReportBuilder setScore(float score) {
    checkNotSet(this.score, "score");
    this.score = score;
    return this;
  }

  /**
   * The builder is not reset by build, so calling build again yields another report with the same
   * values, and the setters still refuse repeats.
   */
  public FailureReport build() {
    validateRequired();
    return new FailureReportImpl(this);
  }

  /**
   * Any non-null value counts as set, so even an empty string blocks a second call.
   */
  private static void checkNotSet(Object value, String name) {
    if (value != null) throw new IllegalStateException(
        "Builder of FailureReport is strict, attribute is already set: ".concat(name));
  }

  /**
   * All missing names are collected before throwing, in field order, so a single message lists
   * them all; for example, setting everything but detail gives "[detail]".
   */
  private void validateRequired() {
    List<String> attributes = new ArrayList<>();
    if (messageFormat == null) attributes.add("messageFormat");
    if (type == null) attributes.add("type");
    if (date == null) attributes.add("date");
    if (message == null) attributes.add("message");
    if (logLevel == null) attributes.add("logLevel");
    if (detail == null) attributes.add("detail");
    if (!attributes.isEmpty()) {
      throw new BuildException("Cannot build FailureReport, some of required attributes are not set " + attributes);
    }
  }

  /**
   * getLabel is not stored: the interface derives it from the source.
   */
  static final class FailureReportImpl implements FailureReport {
    private final String messageFormat;
    private final String type;
    private final String date;
    private final String message;
    private final String logLevel;
    private final String detail;
    private final Optional<String> source;
    private final Optional<String> stackTrace;
    private final Optional<String> hint;
    private final Optional<String> code;
    private final Optional<String> timestampOptional;
    private final Optional<Float> score;

    /**
     * The required values are non-null here because validateRequired ran first;
     * Optional.ofNullable turns each unset optional attribute into Optional.empty.
     */
    private FailureReportImpl(CrashReportBuilder builder) {
      this.messageFormat = builder.messageFormat;
      this.type = builder.type;
      this.date = builder.date;
      this.message = builder.message;
      this.logLevel = builder.logLevel;
      this.detail = builder.detail;
      this.source = Optional.ofNullable(builder.source);
      this.stackTrace = Optional.ofNullable(builder.stackTrace);
      this.hint = Optional.ofNullable(builder.hint);
      this.code = Optional.ofNullable(builder.code);
      this.timestampOptional = Optional.ofNullable(builder.timestampOptional);
      this.score = Optional.ofNullable(builder.score);
    }

    @Override
    public String getMessageFormat() {
      return messageFormat;
    }

    @Override
    public String getType() {
      return type;
    }

    @Override
    public String getDate() {
      return date;
    }

    @Override
    public String getMessage() {
      return message;
    }

    @Override
    public String getLogLevel() {
      return logLevel;
    }

    @Override
    public String getDetail() {
      return detail;
    }

    @Override
    public Optional<String> getSource() {
      return source;
    }

    @Override
    public Optional<String> getStackTrace() {
      return stackTrace;
    }

    @Override
    public Optional<String> getHint() {
      return hint;
    }

    @Override
    public Optional<String> getCode() {
      return code;
    }

    @Override
    public Optional<String> getTimestampOptional() {
      return timestampOptional;
    }

    @Override
    public Optional<Float> getScore() {
      return score;
    }
  }

  /**
   * The attribute name becomes the exception message, so the caller can tell which attribute was
   * given null.
   */
  private static <T> T requireSet(T object, String message) {
    if (object == null) throw new NullValueException(message);
    return object;
  }
}
