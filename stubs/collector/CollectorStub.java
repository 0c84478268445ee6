/*
 * Stand-in for the analytics collection server, which cannot be had here: a small HTTP server on
 * the loopback address that keeps what the library sends and computes its replies from it.
 * PUT /traces answers {"errors": [...]} with the index of every trace whose namespace is blank;
 * POST /crashes answers one {"status", "id", "upload_url"} object a line, "ERROR" for a report
 * whose crash_log is blank. Anything else gets 404.
 */
package collector;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

public final class CollectorStub implements AutoCloseable {

    private final ObjectMapper mapper = new ObjectMapper();
    private final List<JsonNode> traceBatches = new CopyOnWriteArrayList<>();
    private final List<JsonNode> crashReports = new CopyOnWriteArrayList<>();
    private final AtomicInteger lastId = new AtomicInteger();
    private final HttpServer server;

    /**
     * Starts listening on 127.0.0.1 at the given port, 0 for a free one.
     */
    public CollectorStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Every trace batch received, as parsed JSON. */
    public List<JsonNode> traceBatches() {
        return traceBatches;
    }

    /** Every crash report received, one element of a POSTed list each. */
    public List<JsonNode> crashReports() {
        return crashReports;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String reply;
        switch (exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()) {
            case "PUT /traces" -> reply = traces(read(exchange));
            case "POST /crashes" -> reply = crashes(read(exchange));
            default -> {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonNode read(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return mapper.readTree(in);
    }

    private String traces(JsonNode batch) {
        traceBatches.add(batch);
        ArrayNode errors = mapper.createArrayNode();
        JsonNode traces = batch.path("traces");
        for (int i = 0; i < traces.size(); i++) {
            if (traces.get(i).path("namespace").asText().isBlank()) {
                errors.add(i);
            }
        }
        return mapper.createObjectNode().set("errors", errors).toString();
    }

    private String crashes(JsonNode reports) {
        StringBuilder reply = new StringBuilder();
        for (JsonNode report : reports) {
            crashReports.add(report);
            String id = String.valueOf(lastId.incrementAndGet());
            ObjectNode answer = mapper.createObjectNode()
                    .put("status", report.path("crash_log").asText().isBlank() ? "ERROR" : "OK")
                    .put("id", id)
                    .put("upload_url", baseUrl() + "/uploads/" + id);
            reply.append(answer).append('\n');
        }
        return reply.toString();
    }
}
