/*
 * Opens the HTTP connection that HttpPoster writes its gzip-compressed JSON body to.
 */
package com.ui.analytics.Object.report.transport;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

class ConnectionBuilder {

    /**
     * This method only configures the connection; nothing goes over the network until the caller
     * writes the body or reads the reply, and the headers promise a gzip-compressed UTF-8 JSON
     * body.
     */
    HttpURLConnection open(String endpoint, String method, int connectTimeoutMillis, int readTimeoutMillis)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(connectTimeoutMillis);
        connection.setReadTimeout(readTimeoutMillis);
        // Without this flag, getOutputStream refuses to hand out a stream, so the body could not
        // be written.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        connection.setRequestProperty("Content-Encoding", "gzip");
        return connection;
    }
}
