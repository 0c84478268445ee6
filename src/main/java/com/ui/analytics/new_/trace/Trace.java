/*
 * A value object for one trace whose equality and hash code depend only on the namespace; a null
 * namespace is accepted, and two traces with null namespaces are equal.
 */
package com.ui.analytics.new_.trace;

import java.util.Objects;

/**
 * One usage trace, identified by its namespace and sent as {"namespace": ...}.
 */
public final class Trace {

    private final String namespace;

    public Trace(final String namespace) {
        this.namespace = namespace;
    }

    public String getNamespace() {
        return namespace;
    }

    @Override
    public boolean equals(final Object another) {
        return another instanceof Trace && Objects.equals(namespace, ((Trace) another).namespace);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(namespace);
    }
}
