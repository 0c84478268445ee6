/*
 * Declares a typed destination for records that can be closed and report its size.
 */
package com.ui.analytics.core;

public interface Sink<E> {

    boolean offer(E record);

    boolean accept(E record);

    void close() throws AnalyticsException;

    int size();
}
