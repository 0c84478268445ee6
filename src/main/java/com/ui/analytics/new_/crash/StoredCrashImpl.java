package com.ui.analytics.new_.crash;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.immutables.value.Generated;

@Generated(from = "StoredCrash", generator = "Immutables")
final class StoredCrashImpl implements StoredCrash {
  private final String messageFormat;
  private final String type;
  private final Instant date;
  private final String crashLog;
  private final LogLevel logLevel;
  private final int count;

  private StoredCrashImpl(StoredCrashBuilder builder) {
    this.messageFormat = builder.messageFormat;
    this.type = builder.type;
    this.date = builder.date;
    this.crashLog = builder.crashLog;
    this.logLevel = builder.logLevel;
    this.count = builder.isCountSet()
        ? builder.count
        : StoredCrash.super.getCount();
  }

  private StoredCrashImpl(
      String messageFormat,
      String type,
      Instant date,
      String crashLog,
      LogLevel logLevel,
      int count) {
    this.messageFormat = messageFormat;
    this.type = type;
    this.date = date;
    this.crashLog = crashLog;
    this.logLevel = logLevel;
    this.count = count;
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
  public Instant getDate() {
    return date;
  }

  @Override
  public String getCrashLog() {
    return crashLog;
  }

  @Override
  public LogLevel getLogLevel() {
    return logLevel;
  }

  @Override
  public int getCount() {
    return count;
  }

  public final StoredCrashImpl withMessageFormat(String value) {
    String newValue = Objects.requireNonNull(value, "messageFormat");
    if (this.messageFormat.equals(newValue)) return this;
    return new StoredCrashImpl(newValue, this.type, this.date, this.crashLog, this.logLevel, this.count);
  }

  public final StoredCrashImpl withType(String value) {
    String newValue = Objects.requireNonNull(value, "type");
    if (this.type.equals(newValue)) return this;
    return new StoredCrashImpl(this.messageFormat, newValue, this.date, this.crashLog, this.logLevel, this.count);
  }

  public final StoredCrashImpl withDate(Instant value) {
    if (this.date == value) return this;
    Instant newValue = Objects.requireNonNull(value, "date");
    return new StoredCrashImpl(this.messageFormat, this.type, newValue, this.crashLog, this.logLevel, this.count);
  }

  public final StoredCrashImpl withCrashLog(String value) {
    String newValue = Objects.requireNonNull(value, "crashLog");
    if (this.crashLog.equals(newValue)) return this;
    return new StoredCrashImpl(this.messageFormat, this.type, this.date, newValue, this.logLevel, this.count);
  }

  public final StoredCrashImpl withLogLevel(LogLevel value) {
    LogLevel newValue = Objects.requireNonNull(value, "logLevel");
    if (this.logLevel == newValue) return this;
    return new StoredCrashImpl(this.messageFormat, this.type, this.date, this.crashLog, newValue, this.count);
  }

  public final StoredCrashImpl withCount(int value) {
    if (this.count == value) return this;
    return new StoredCrashImpl(this.messageFormat, this.type, this.date, this.crashLog, this.logLevel, value);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another instanceof StoredCrashImpl
        && equalTo(0, (StoredCrashImpl) another);
  }

  private boolean equalTo(int synthetic, StoredCrashImpl another) {
    return messageFormat.equals(another.messageFormat)
        && type.equals(another.type)
        && date.equals(another.date)
        && crashLog.equals(another.crashLog)
        && logLevel.equals(another.logLevel)
        && count == another.count;
  }

  @Override
  public int hashCode() {
    int h = 5381;
    h += (h << 5) + messageFormat.hashCode();
    h += (h << 5) + type.hashCode();
    h += (h << 5) + date.hashCode();
    h += (h << 5) + crashLog.hashCode();
    h += (h << 5) + logLevel.hashCode();
    h += (h << 5) + count;
    return h;
  }

  @Override
  public String toString() {
    return "StoredCrash{"
        + "messageFormat=" + messageFormat
        + ", type=" + type
        + ", date=" + date
        + ", crashLog=" + crashLog
        + ", logLevel=" + logLevel
        + ", count=" + count
        + "}";
  }

  public static StoredCrashImpl copyOf(StoredCrash instance) {
    if (instance instanceof StoredCrashImpl) {
      return (StoredCrashImpl) instance;
    }
    return StoredCrashImpl.builder()
        .from(instance)
        .build();
  }

  public static StoredCrashBuilder builder() {
    return new StoredCrashBuilder();
  }

  @Generated(from = "StoredCrash", generator = "Immutables")
  public static final class StoredCrashBuilder {
    private static final long MESSAGE_FORMAT_BIT = 0x1L;
    private static final long TYPE_BIT = 0x2L;
    private static final long DATE_BIT = 0x4L;
    private static final long CRASH_LOG_BIT = 0x8L;
    private static final long LOG_LEVEL_BIT = 0x10L;
    private static final long COUNT_BIT = 0x1L;
    private long unsetBits = 0x1fL;

    private long setBits;

    private String messageFormat;
    private String type;
    private Instant date;
    private String crashLog;
    private LogLevel logLevel;
    private int count;

    private StoredCrashBuilder() {
    }

    public final StoredCrashBuilder from(StoredCrash instance) {
      Objects.requireNonNull(instance, "instance");
      setMessageFormat(instance.getMessageFormat());
      setType(instance.getType());
      setDate(instance.getDate());
      setCrashLog(instance.getCrashLog());
      setLogLevel(instance.getLogLevel());
      setCount(instance.getCount());
      return this;
    }

    public final StoredCrashBuilder setMessageFormat(String messageFormat) {
      this.messageFormat = Objects.requireNonNull(messageFormat, "messageFormat");
      unsetBits &= ~MESSAGE_FORMAT_BIT;
      return this;
    }

    public final StoredCrashBuilder setType(String type) {
      this.type = Objects.requireNonNull(type, "type");
      unsetBits &= ~TYPE_BIT;
      return this;
    }

    public final StoredCrashBuilder setDate(Instant date) {
      this.date = Objects.requireNonNull(date, "date");
      unsetBits &= ~DATE_BIT;
      return this;
    }

    public final StoredCrashBuilder setCrashLog(String crashLog) {
      this.crashLog = Objects.requireNonNull(crashLog, "crashLog");
      unsetBits &= ~CRASH_LOG_BIT;
      return this;
    }

    public final StoredCrashBuilder setLogLevel(LogLevel logLevel) {
      this.logLevel = Objects.requireNonNull(logLevel, "logLevel");
      unsetBits &= ~LOG_LEVEL_BIT;
      return this;
    }

    public final StoredCrashBuilder setCount(int count) {
      this.count = count;
      setBits |= COUNT_BIT;
      return this;
    }

    public StoredCrashImpl build() {
      if (unsetBits != 0) {
        throw new IllegalStateException(missingAttributesMessage());
      }
      return new StoredCrashImpl(this);
    }

    private boolean isCountSet() {
      return (setBits & COUNT_BIT) != 0;
    }

    private String missingAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((unsetBits & MESSAGE_FORMAT_BIT) != 0) attributes.add("messageFormat");
      if ((unsetBits & TYPE_BIT) != 0) attributes.add("type");
      if ((unsetBits & DATE_BIT) != 0) attributes.add("date");
      if ((unsetBits & CRASH_LOG_BIT) != 0) attributes.add("crashLog");
      if ((unsetBits & LOG_LEVEL_BIT) != 0) attributes.add("logLevel");
      return "Cannot build StoredCrash, some of required attributes are not set " + attributes;
    }
  }
}
