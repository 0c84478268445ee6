/*
 * Sends trace batches and crash reports as JSON over HTTP to the Environment's endpoints and
 * checks each reply. Each send serializes the payload with one shared ObjectMapper, passes the
 * string to HttpPoster, then parses the reply into a response model whose isSuccess decides
 * whether checkResponse throws. Transport and parse IOExceptions become TraceReportException or
 * CrashReportException with the cause kept, while a reply that parses but reports failure becomes
 * ResponseErrorException.
 */
package com.ui.analytics.Object.report.transport;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;
import com.ui.analytics.Environment;
import com.ui.analytics.Object.report.CrashReportException;
import com.ui.analytics.Object.report.ReportSender;
import com.ui.analytics.Object.report.ResponseErrorException;
import com.ui.analytics.Object.report.TraceReportException;
import com.ui.analytics.Object.report.transport.model.BaseResponse;
import com.ui.analytics.Object.report.transport.model.CrashResponse;
import com.ui.analytics.Object.report.transport.model.TraceResponse;
import com.ui.analytics.new_.crash.CrashReportImpl;
import com.ui.analytics.new_.trace.MultiTrace;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HttpReportSender implements ReportSender {

    /**
     * Defaults used by the one-argument constructor: 5 seconds to connect and 20 seconds to read.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = (int) TimeUnit.SECONDS.toMillis(5);
    private static final int READ_TIMEOUT_MILLIS = (int) TimeUnit.SECONDS.toMillis(20);
    private final Environment environment;
    private final ObjectMapper mapper;
    private final HttpPoster httpPoster;


    public HttpReportSender(Environment environment) {
        this(environment, CONNECT_TIMEOUT_MILLIS, READ_TIMEOUT_MILLIS);
    }

    public HttpReportSender(Environment environment, int connectTimeout, int readTimeout) {
        this.environment = environment;
        this.httpPoster = new HttpPoster(new ConnectionBuilder(), connectTimeout, readTimeout);
        // Jdk8Module lets Jackson handle Optional and other Java 8 types in the payloads.
        this.mapper = new ObjectMapper().registerModule(new Jdk8Module());
    }

    @Override
    public void sendTraces(final MultiTrace trace) {
        try {
            final String request = mapper.writeValueAsString(trace);
            // Traces are sent with PUT, and the reply is parsed as a single JSON object.
            final String jsonResponse = httpPoster.post(environment.traceEndpoint(), request, "PUT");
            final TraceResponse response = mapper.readValue(jsonResponse, TraceResponse.class);
            checkResponse(response);
        } catch (IOException e) {
            throw new TraceReportException("Failed to send traces or parse response", e);
        }
    }

    @Override
    public void sendCrashes(final List<CrashReportImpl> crashes) {
        try {
            final String request = mapper.writeValueAsString(crashes);
            final String jsonResponse = httpPoster.post(environment.crashEndpoint(), request, "POST");
            // The crash reply is read as a sequence of root-level CrashResponse values, so a body
            // holding two objects back to back yields two checks. The first reply that is not OK
            // throws and skips the rest.
            mapper.readerFor(CrashResponse.class).readValues(jsonResponse)
                    .readAll()
                    .forEach(o -> checkResponse((CrashResponse) o));
        } catch (IOException e) {
            throw new CrashReportException("Failed to send crash reports or parse response", e);
        }
    }

    /**
     * Both send paths share this check, and the failed response's toString goes into the message.
     */
    private void checkResponse(final BaseResponse response) {
        if (!response.isSuccess()) {
            throw new ResponseErrorException("Encountered errors while sending traces: " + response);
        }
    }
}
