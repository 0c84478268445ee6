/*
 * An immutable value for one crash report, whose getters carry the JSON key of each field through
 * @JsonProperty. Instances come only from the nested Builder, because the constructor is private.
 * The builder insists on twelve attributes, from messageFormat to count, while the five Optional
 * attributes start empty. Unlike CrashReportBuilder, its setters may be called again, and the last
 * value wins.
 */
package com.ui.analytics.new_.crash;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * One crash joined with the batch metadata, as sent in the crash POST's JSON list.
 */
public final class CrashReportImpl {
  /**
   * date and logLevel are typed as Instant and LogLevel, while metaDate and metaLogLevel are plain
   * strings, so the two pairs are serialized differently.
   */
  private final String messageFormat;
  private final String type;
  private final Instant date;
  private final String crashLog;
  private final LogLevel logLevel;
  private final String metaType;
  private final String metaDate;
  private final String message;
  private final String metaLogLevel;
  private final String label;
  private final String detail;
  /**
   * Count is a primitive here; only the builder's boxed Integer can mark it as unset.
   */
  private final int count;
  private final Optional<String> stackTrace;
  private final Optional<String> hint;
  private final Optional<String> code;
  private final Optional<String> timestamp;
  private final Optional<Float> score;

  /**
   * The values are copied without checks, because Builder.build has already refused every missing
   * required value and the setters refused null Optionals.
   */
  private CrashReportImpl(Builder builder) {
    this.messageFormat = builder.messageFormat;
    this.type = builder.type;
    this.date = builder.date;
    this.crashLog = builder.crashLog;
    this.logLevel = builder.logLevel;
    this.metaType = builder.metaType;
    this.metaDate = builder.metaDate;
    this.message = builder.message;
    this.metaLogLevel = builder.metaLogLevel;
    this.label = builder.label;
    this.detail = builder.detail;
    this.count = builder.count;
    this.stackTrace = builder.stackTrace;
    this.hint = builder.hint;
    this.code = builder.code;
    this.timestamp = builder.timestamp;
    this.score = builder.score;
  }

  @JsonProperty("message_format")
  public String getMessageFormat() {
    return messageFormat;
  }

  @JsonProperty("type")
  public String getType() {
    return type;
  }

  /**
   * Sent as ISO-8601 text, since Jackson has no default form for Instant.
   */
  @JsonProperty("date")
  @JsonSerialize(using = ToStringSerializer.class)
  public Instant getDate() {
    return date;
  }

  @JsonProperty("crash_log")
  public String getCrashLog() {
    return crashLog;
  }

  /**
   * Jackson writes an enum by its name, so ERROR goes out as "ERROR", as CrashBatchTest asserts.
   */
  @JsonProperty("log_level")
  public LogLevel getLogLevel() {
    return logLevel;
  }

  @JsonProperty("meta_type")
  public String getMetaType() {
    return metaType;
  }

  @JsonProperty("meta_date")
  public String getMetaDate() {
    return metaDate;
  }

  @JsonProperty("message")
  public String getMessage() {
    return message;
  }

  @JsonProperty("meta_log_level")
  public String getMetaLogLevel() {
    return metaLogLevel;
  }

  @JsonProperty("label")
  public String getLabel() {
    return label;
  }

  @JsonProperty("detail")
  public String getDetail() {
    return detail;
  }

  /**
   * This is the number of offered crashes that were merged into this report; CrashBatchTest
   * expects 2 after two offers with the same format.
   */
  @JsonProperty("count")
  public int getCount() {
    return count;
  }

  @JsonProperty("stack_trace")
  public Optional<String> getStackTrace() {
    return stackTrace;
  }

  /**
   * CrashBatchTest expects a hint that was never set to arrive as JSON null.
   */
  @JsonProperty("hint")
  public Optional<String> getHint() {
    return hint;
  }

  @JsonProperty("code")
  public Optional<String> getCode() {
    return code;
  }

  @JsonProperty("timestamp")
  public Optional<String> getTimestamp() {
    return timestamp;
  }

  @JsonProperty("score")
  public Optional<Float> getScore() {
    return score;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Null arguments fail at once with the NullPointerException of Objects.requireNonNull, named
   * after the attribute, while missing values fail only in build.
   */
  public static final class Builder {
    private String messageFormat;
    private String type;
    private Instant date;
    private String crashLog;
    private LogLevel logLevel;
    private String metaType;
    private String metaDate;
    private String message;
    private String metaLogLevel;
    private String label;
    private String detail;
    /**
     * The count is boxed so that null can mean it was never set, which build checks for; the
     * report itself stores a plain int.
     */
    private Integer count;
    /**
     * The optional attributes default to empty, so build never requires them.
     */
    private Optional<String> stackTrace = Optional.empty();
    private Optional<String> hint = Optional.empty();
    private Optional<String> code = Optional.empty();
    private Optional<String> timestamp = Optional.empty();
    private Optional<Float> score = Optional.empty();

    private Builder() {
    }

    public final Builder setMessageFormat(String messageFormat) {
      this.messageFormat = Objects.requireNonNull(messageFormat, "messageFormat");
      return this;
    }

    public final Builder setType(String type) {
      this.type = Objects.requireNonNull(type, "type");
      return this;
    }

    public final Builder setDate(Instant date) {
      this.date = Objects.requireNonNull(date, "date");
      return this;
    }

    public final Builder setCrashLog(String crashLog) {
      this.crashLog = Objects.requireNonNull(crashLog, "crashLog");
      return this;
    }

    public final Builder setLogLevel(LogLevel logLevel) {
      this.logLevel = Objects.requireNonNull(logLevel, "logLevel");
      return this;
    }

    public final Builder setMetaType(String metaType) {
      this.metaType = Objects.requireNonNull(metaType, "metaType");
      return this;
    }

    public final Builder setMetaDate(String metaDate) {
      this.metaDate = Objects.requireNonNull(metaDate, "metaDate");
      return this;
    }

    public final Builder setMessage(String message) {
      this.message = Objects.requireNonNull(message, "message");
      return this;
    }

    public final Builder setMetaLogLevel(String metaLogLevel) {
      this.metaLogLevel = Objects.requireNonNull(metaLogLevel, "metaLogLevel");
      return this;
    }

    public final Builder setLabel(String label) {
      this.label = Objects.requireNonNull(label, "label");
      return this;
    }

    public final Builder setDetail(String detail) {
      this.detail = Objects.requireNonNull(detail, "detail");
      return this;
    }

    /**
     * Any int is accepted, including zero and negative values; the value is autoboxed into the
     * Integer field.
     */
    public final Builder setCount(int count) {
      this.count = count;
      return this;
    }

    /**
     * This setter takes the Optional itself, so pass Optional.empty(), not null, to clear a value.
     */
    public final Builder setStackTrace(Optional<String> stackTrace) {
      this.stackTrace = Objects.requireNonNull(stackTrace, "stackTrace");
      return this;
    }

    public final Builder setHint(Optional<String> hint) {
      this.hint = Objects.requireNonNull(hint, "hint");
      return this;
    }

    public final Builder setCode(Optional<String> code) {
      this.code = Objects.requireNonNull(code, "code");
      return this;
    }

    public final Builder setTimestamp(Optional<String> timestamp) {
      this.timestamp = Objects.requireNonNull(timestamp, "timestamp");
      return this;
    }

    public final Builder setScore(Optional<Float> score) {
      this.score = Objects.requireNonNull(score, "score");
      return this;
    }

    /**
     * Every missing required attribute is listed in field order before failing; a builder missing
     * only date and count fails with "[date, count]". It throws IllegalStateException rather than
     * the BuildException that CrashReportBuilder uses.
     */
    public CrashReportImpl build() {
      List<String> attributes = new ArrayList<>();
      if (messageFormat == null) attributes.add("messageFormat");
      if (type == null) attributes.add("type");
      if (date == null) attributes.add("date");
      if (crashLog == null) attributes.add("crashLog");
      if (logLevel == null) attributes.add("logLevel");
      if (metaType == null) attributes.add("metaType");
      if (metaDate == null) attributes.add("metaDate");
      if (message == null) attributes.add("message");
      if (metaLogLevel == null) attributes.add("metaLogLevel");
      if (label == null) attributes.add("label");
      if (detail == null) attributes.add("detail");
      if (count == null) attributes.add("count");
      if (!attributes.isEmpty()) {
        throw new IllegalStateException(
            "Cannot build CrashReport, some of required attributes are not set " + attributes);
      }
      return new CrashReportImpl(this);
    }
  }
}
