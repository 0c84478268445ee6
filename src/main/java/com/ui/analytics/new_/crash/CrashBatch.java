/*
 * Collects crashes in memory, one entry per message format, so repeats of a format are counted
 * instead of stored again, and sends them in one batch. offer sanitizes a crash the first time its
 * format is seen and raises the stored count on repeats. close empties the map, joins each entry
 * with the shared metadata and hands the list to the transport. The concurrent map is the only
 * shared state.
 */
package com.ui.analytics.new_.crash;

import com.ui.common.ConfigDefaults;
import com.ui.privacy.Sanitizer;
import com.ui.analytics.Environment;
import com.ui.analytics.Object.report.ReportSender;
import com.ui.analytics.Object.report.transport.HttpReportSender;
import com.ui.analytics.core.Sink;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrashBatch implements Sink<SimpleCrash> {

    static final Logger log = LoggerFactory.getLogger(CrashBatch.class);

    private final FailureReport metadata;
    private final ReportSender transport;
    private final Sanitizer sanitizer;
    private final ConcurrentHashMap<String, StoredCrash> pendingCrashes;

    private CrashBatch(
            FailureReport meta,
            ReportSender transport,
            Sanitizer sanitizer
    ) {
        this.metadata = meta;
        this.transport = transport;
        this.pendingCrashes = new ConcurrentHashMap<>();
        this.sanitizer = sanitizer;
    }

    /*package*/ CrashBatch(
            FailureReport meta,
            ReportSender transport
    ) {
        // Sanitizes with the default configuration; the transport is passed in directly.
        this(meta, transport, new Sanitizer(ConfigDefaults.DEFAULT));
    }

    public CrashBatch(
            FailureReport meta,
            Environment env,
            Sanitizer sanitizer
    ) {
        // Sends over HTTP, with the transport built from the given environment.
        this(meta, new HttpReportSender(env), sanitizer);
    }

    @Override
    public boolean accept(SimpleCrash crash) {
        // True only when a crash with the same message format is already pending, whatever its
        // other fields hold.
        return pendingCrashes.containsKey(crash.getMessageFormat());
    }

    public boolean isEmpty() {
        return pendingCrashes.isEmpty();
    }

    @Override
    public int size() {
        return pendingCrashes.size();
    }

    @Override
    public boolean offer(SimpleCrash crash) {
        // compute runs atomically per key. A new format stores the sanitized crash, and a repeat
        // replaces the entry with a copy whose count is one higher. For example, three offers of
        // one format give counts 1, 2 and 3 if sanitizing keeps the default count, and return
        // true, false, false.
        var stored = pendingCrashes.compute(
                crash.getMessageFormat(),
                (String key, StoredCrash value) -> value == null
                        ? crash.sanitize(sanitizer)
                        : value.nextAttempt()
        );

        return stored.isFirstAttempt();
    }

    @Override
    public synchronized void close() {
        if (pendingCrashes.isEmpty()) {
            log.debug("Flush called when crash batch is empty");
        } else {
            var crashesToSend = drainCrashes();
            log.debug("Flushing crashes of size {}", crashesToSend.size());

            transport.sendCrashes(crashesToSend);
        }
    }

    /**
     * Removes each key as the stream reaches it and builds a report from the removed entry plus
     * the batch metadata.
     */
    private List<CrashReportImpl> drainCrashes() {
        return pendingCrashes.keySet()
                // drain concurrent map until it's empty
                .stream()
                .map(pendingCrashes::remove)
                // decorate crash with metadata
                .map(crash -> crash.toCrashReport(metadata))
                .collect(Collectors.toList());

    }

    @Override
    protected void finalize() {
        // Flushes whatever is still pending when the object is finalized.
        close();
    }
}
