/*
 * Performs one HTTP request that sends a gzip-compressed UTF-8 body and returns the reply text.
 * ConnectionBuilder supplies the connection using the stored timeouts. The body is written, the
 * reply is read, and the connection is disconnected whether or not an exception escapes.
 */
package com.ui.analytics.Object.report.transport;

import com.ui.analytics.core.AnalyticsException;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

class HttpPoster {

    private final ConnectionBuilder connectionBuilder;

    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;

    HttpPoster(ConnectionBuilder connectionBuilder,
                      int connectTimeoutMillis,
                      int readTimeoutMillis) {
        this.connectionBuilder = connectionBuilder;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
    }

    public String post(final String endpoint, final String body, final String method) throws IOException {
        HttpURLConnection connection = null;
        try {
            connection = connectionBuilder.open(endpoint, method, connectTimeoutMillis, readTimeoutMillis);
            writeBody(body, connection);
            return readResponse(connection);
        } catch (ProtocolException | MalformedURLException e) {
            throw new AnalyticsException("Invalid analytics URL or HTTP method", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void writeBody(final String body, final HttpURLConnection connection) throws IOException {
        // Closing the stream at the end of the try block writes the gzip trailer. Without it the
        // compressed body would be incomplete.
        try (DataOutputStream output = new DataOutputStream(new GZIPOutputStream(connection.getOutputStream()))) {
            output.write(body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private String readResponse(final HttpURLConnection connection) throws IOException {
        try (
                BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()))
        ) {
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = rd.readLine()) != null) {
                response.append(line);
                // Each line terminator is replaced by a carriage return, so a reply of "a\nb"
                // comes back as "a\rb\r".
                response.append('\r');
            }
            return response.toString();
        }
    }
}
