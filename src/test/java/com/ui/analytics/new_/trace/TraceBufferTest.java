/*
 * Tests a TraceBuffer of capacity two against a CollectorStub that records each PUT to /traces. A
 * fresh stub and buffer are built before each test, and the stub is stopped after it.
 */
package com.ui.analytics.new_.trace;

import collector.CollectorStub;
import com.ui.analytics.Environment;
import com.ui.analytics.Object.report.ResponseErrorException;
import com.ui.analytics.Object.report.TraceReportException;
import com.ui.analytics.core.model.Metadata;

import java.io.IOException;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TraceBufferTest {

    private CollectorStub collector;
    private TraceBuffer buffer;

    @BeforeEach
    void start() throws IOException {
        // Port 0 lets the system pick a free port, so baseUrl carries the port actually bound.
        collector = new CollectorStub(0);
        Environment environment = new Environment(collector.baseUrl() + "/traces", collector.baseUrl() + "/crashes");
        buffer = new TraceBuffer(environment, new Metadata(Map.of("app", "test")), 2);
    }

    @AfterEach
    void stop() {
        collector.close();
    }

    @Test
    void sendsBufferedTracesAsOneBatchWithTheMetadata() {
        assertTrue(buffer.offer(new Trace("first")));
        assertTrue(buffer.offer(new Trace("second")));
        // At capacity two the third offer is refused, and the expected JSON shows it never reaches
        // the batch.
        assertFalse(buffer.offer(new Trace("third")));
        assertTrue(buffer.accept(new Trace("first")));

        buffer.close();
        // The second close must not send again, since exactly one batch is expected.
        buffer.close();

        assertEquals(1, collector.traceBatches().size());
        assertEquals("{\"meta\":{\"app\":\"test\"},\"traces\":[{\"namespace\":\"first\"},{\"namespace\":\"second\"}]}",
                collector.traceBatches().get(0).toString());
        assertEquals(0, buffer.size());
    }

    @Test
    void errorsReplyRaisesResponseErrorException() {
        buffer.offer(new Trace("good"));
        // This blank namespace is trace index 1, which the stub lists in its errors reply, so the
        // message holds errors=[1].
        buffer.offer(new Trace(" "));

        ResponseErrorException error = assertThrows(ResponseErrorException.class, buffer::close);
        assertTrue(error.getMessage().contains("errors=[1]"), error.getMessage());
    }

    @Test
    void endpointWhereNothingListensRaisesTraceReportException() {
        // Stopping the stub first leaves nothing listening on the endpoint, so close fails while
        // sending.
        collector.close();
        buffer.offer(new Trace("lost"));

        assertThrows(TraceReportException.class, buffer::close);
    }
}
