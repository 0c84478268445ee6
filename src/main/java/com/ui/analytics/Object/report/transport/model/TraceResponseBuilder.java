package com.ui.analytics.Object.report.transport.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ui.analytics.core.NullValueException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.immutables.value.Generated;

@Generated(
        from = "TraceResponse",
        generator = "Immutables"
)
public final class TraceResponseBuilder {
    private final List<Integer> errors = new ArrayList<>();

    public TraceResponseBuilder() {
    }

    public final TraceResponseBuilder addError(int element) {
        this.errors.add(element);
        return this;
    }

    public final TraceResponseBuilder addErrors(int... elements) {
        for (int element : elements) {
            this.errors.add(element);
        }

        return this;
    }

    public final TraceResponseBuilder addAllErrors(Iterable<Integer> elements) {
        for (Integer element : elements) {
            this.errors.add(requireNonNull(element, "errors element"));
        }

        return this;
    }

    public TraceResponse build() {
        return new ImmutableTraceResponse(unmodifiableList(true, this.errors));
    }

    @Generated(
            from = "TraceResponse",
            generator = "Immutables"
    )
    static final class ImmutableTraceResponse implements TraceResponse {
        private final List<Integer> errors;

        private ImmutableTraceResponse(List<Integer> errors) {
            this.errors = errors;
        }

        @JsonProperty("errors")
        public List<Integer> errors() {
            return this.errors;
        }

        public final ImmutableTraceResponse withErrors(int... elements) {
            ArrayList positionalArgBuffer = new ArrayList(elements.length);

            for (int element : elements) {
                positionalArgBuffer.add(element);
            }

            List newValue = unmodifiableList(false, positionalArgBuffer);
            return new ImmutableTraceResponse(newValue);
        }

        public final ImmutableTraceResponse withErrorList(Iterable<Integer> elements) {
            if (this.errors == elements) {
                return this;
            } else {
                List newValue = unmodifiableList(false, copyOf(elements, true, false));
                return new ImmutableTraceResponse(newValue);
            }
        }

        public boolean equals(Object another) {
            if (this == another) {
                return true;
            } else {
                return another instanceof ImmutableTraceResponse && this.equalTo(0, (ImmutableTraceResponse) another);
            }
        }

        private boolean equalTo(int synMethodCall, ImmutableTraceResponse another) {
            return this.errors.equals(another.errors);
        }

        public int hashCode() {
            int h = 5381;
            h += (h << 5) + this.errors.hashCode();
            return h;
        }

        public String toString() {
            return "TraceResponse{errors=" + this.errors + "}";
        }

        @Deprecated
        @JsonDeserialize
        @JsonAutoDetect(
                fieldVisibility = JsonAutoDetect.Visibility.NONE
        )
        @Generated(
                from = "TraceResponse",
                generator = "Immutables"
        )
        static final class TraceResponseJson implements TraceResponse {
            List<Integer> errors = Collections.emptyList();

            @JsonProperty("errors")
            public void setErrors(List<Integer> errors) {
                this.errors = errors;
            }

            public List<Integer> errors() {
                throw new UnsupportedOperationException();
            }
        }

        @Deprecated
        @JsonCreator(
                mode = JsonCreator.Mode.DELEGATING
        )
        static ImmutableTraceResponse fromJson(TraceResponseJson json) {
            TraceResponseBuilder builder = new TraceResponseBuilder();
            if (json.errors != null) {
                builder.addAllErrors(json.errors);
            }

            return (ImmutableTraceResponse) builder.build();
        }

        public static TraceResponse fromInstance(TraceResponse instance) {
            if (instance instanceof ImmutableTraceResponse) {
                return (ImmutableTraceResponse) instance;
            } else {
                TraceResponseBuilder builder = new TraceResponseBuilder();
                builder.addAllErrors(instance.errors());
                return builder.build();
            }
        }
    }

    private static <T> T requireNonNull(T object, String name) {
        if(object == null) {
            throw new NullValueException(name);
        }
        return object;
    }

    private static <T> List<T> copyOf(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
        ArrayList list;
        if (iterable instanceof Collection) {
            int size = ((Collection<?>) iterable).size();
            if (size == 0) {
                return Collections.emptyList();
            }

            list = new ArrayList(size);
        } else {
            list = new ArrayList();
        }

        for (Object element : iterable) {
            if (skipNulls && element == null) {
                continue;
            }

            if (checkNulls) {
                requireNonNull(element, "element");
            }

            list.add(element);
        }
        return list;
    }

    private static <T> List<T> unmodifiableList(boolean clone, List<T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                if (clone) {
                    return Collections.unmodifiableList(new ArrayList(list));
                } else {
                    if (list instanceof ArrayList) {
                        ((ArrayList) list).trimToSize();
                    }

                    return Collections.unmodifiableList(list);
                }
        }
    }
}
