/*
 * Buffers traces in a fixed-capacity first-in first-out queue and, on close, sends everything
 * buffered as one batch. offer adds a trace and returns false instead of throwing when the queue
 * is full. close drains the queue into a list, wraps it in a MultiTrace built from the metadata,
 * and passes it to the report sender. The public constructor sends over HTTP for the given
 * environment, while the package-private one accepts any sender.
 */
package com.ui.analytics.new_.trace;

import com.ui.analytics.Environment;
import com.ui.analytics.Object.report.ReportSender;
import com.ui.analytics.Object.report.transport.HttpReportSender;
import com.ui.analytics.core.AnalyticsException;
import com.ui.analytics.core.model.Metadata;
import com.ui.analytics.core.Sink;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A first in-first out ({@link Sink}) buffer implementation to send traces.
 */
public final class TraceBuffer implements Sink<Trace> {

    static final Logger LOGGER = LoggerFactory.getLogger(TraceBuffer.class);

    /**
     * Capacity used when no size is given.
     */
    private static final int DEFAULT_SIZE = 256;

    private final ReportSender transport;
    private final Metadata meta;
    private final Queue<Trace> queue;

    /**
     * Create a new instance for the given environment and information to be transmitted.
     *
     * @param environment The environment to be used.
     * @param metadata    The associated trace information.
     * @param size        The size for the internal buffer.
     */
    public TraceBuffer(final Environment environment, final Metadata metadata, final int size) {
        this(new HttpReportSender(environment), metadata, size);
    }

    TraceBuffer(final Environment environment, final Metadata metadata) {
        this(environment, metadata, DEFAULT_SIZE);
    }

    TraceBuffer(final ReportSender transport, final Metadata metadata, final int size) {
        this.transport = transport;
        this.meta = metadata;
        // ArrayBlockingQueue rejects a size below 1 with IllegalArgumentException, and the
        // capacity never grows afterwards.
        this.queue = new ArrayBlockingQueue<>(size);
    }

    @Override
    public int size() {
        return queue.size();
    }

    @Override
    public boolean accept(final Trace event) {
        // Compares with equals against every buffered trace, so it is true only while an equal
        // trace waits to be sent.
        return queue.contains(event);
    }

    @Override
    public boolean offer(final Trace trace) throws TraceException {
        try {
            LOGGER.debug("Added new trace of namespace [{}]", trace.getNamespace());
            // add throws IllegalStateException once size traces are held; with size 256, the 257th
            // offer returns false and that trace is dropped.
            queue.add(trace);
            return true;
        } catch (final IllegalStateException ignore) {
            // The buffer is full
            return false;
        }
    }

    @Override
    public synchronized void close() throws AnalyticsException {
        // An empty buffer makes no transport call at all.
        if (queue.isEmpty()) {
            LOGGER.debug("Flushing empty traces");
        } else {
            LOGGER.debug("Flushing traces of size {}", queue.size());
            // The queue is emptied before sending, so traces are not put back if sendTraces
            // throws.
            final List<Trace> traces = drain();
            final MultiTrace multiTrace = MultiTrace.builder()
                    .traceBuilder(TraceBuilder.forMeta(meta))
                    .traces(traces)
                    .build();
            transport.sendTraces(multiTrace);
        }
    }

    private List<Trace> drain() {
        final List<Trace> listOfTraces = new ArrayList<>();
        // poll yields null once the queue is empty, which ends the loop; traces offered before
        // that point are included in this batch.
        Trace trace = queue.poll();

        while (trace != null) {

            listOfTraces.add(trace);
            trace = queue.poll();
        }
        return listOfTraces;
    }
}
