package com.ui.analytics.Object.report.transport.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.ui.analytics.core.BuildException;
import com.ui.analytics.core.NullValueException;

import java.util.ArrayList;

import org.immutables.value.Generated;

@Generated(
        from = "CrashResponse",
        generator = "Immutables"
)
public final class CrashResponseBuilder {
    private static final long STATUS_BIT = 1L;
    private static final long ID_BIT = 2L;
    private static final long UPLOAD_URL_BIT = 4L;
    private long initBits = 7L;
    private String status;
    private String id;
    private String uploadUrl;

    public CrashResponseBuilder() {
    }

    @JsonProperty("status")
    public final CrashResponseBuilder status(String status) {
        checkNotSet(statusIsSet(), "status");
        this.status = requireNonNull(status, "status");
        this.initBits &= ~STATUS_BIT;
        return this;
    }

    @JsonProperty("id")
    public final CrashResponseBuilder id(String id) {
        checkNotSet(idIsSet(), "id");
        this.id = requireNonNull(id, "id");
        this.initBits &= ~ID_BIT;
        return this;
    }

    @JsonProperty("upload_url")
    public final CrashResponseBuilder uploadUrl(String uploadUrl) {
        checkNotSet(uploadUrlIsSet(), "uploadUrl");
        this.uploadUrl = requireNonNull(uploadUrl, "uploadUrl");
        this.initBits &= ~UPLOAD_URL_BIT;
        return this;
    }

    public CrashResponse build() {
        this.checkRequiredAttributes();
        return new ImmutableCrashResponse(this.status, this.id, this.uploadUrl);
    }

    private boolean statusIsSet() {
        return (this.initBits & STATUS_BIT) == 0L;
    }

    private boolean idIsSet() {
        return (this.initBits & ID_BIT) == 0L;
    }

    private boolean uploadUrlIsSet() {
        return (this.initBits & UPLOAD_URL_BIT) == 0L;
    }

    private static void checkNotSet(boolean isSet, String name) {
        if(isSet) {
            throw new IllegalStateException("Builder of CrashResponse is strict, attribute is already set: ".concat(name));
        }
    }

    private void checkRequiredAttributes() {
        if(this.initBits != 0L) {
            throw new BuildException(this.requiredAttributesMessage());
        }
    }

    private String requiredAttributesMessage() {
        ArrayList attributes = new ArrayList();
        if(!this.statusIsSet()) {
            attributes.add("status");
        }

        if(!this.idIsSet()) {
            attributes.add("id");
        }

        if(!this.uploadUrlIsSet()) {
            attributes.add("uploadUrl");
        }

        return "Cannot build CrashResponse, some of required attributes are not set " + attributes;
    }

    @Generated(
            from = "CrashResponse",
            generator = "Immutables"
    )
    static final class ImmutableCrashResponse implements CrashResponse {
        private final String status;
        private final String id;
        private final String uploadUrl;

        private ImmutableCrashResponse(String status, String id, String uploadUrl) {
            this.status = status;
            this.id = id;
            this.uploadUrl = uploadUrl;
        }

        @JsonProperty("status")
        public String status() {
            return this.status;
        }

        @JsonProperty("id")
        public String id() {
            return this.id;
        }

        @JsonProperty("upload_url")
        public String uploadUrl() {
            return this.uploadUrl;
        }

        public final ImmutableCrashResponse withStatus(String value) {
            String newValue = requireNonNull(value, "status");
            return this.status.equals(newValue)?this:new ImmutableCrashResponse(newValue, this.id, this.uploadUrl);
        }

        public final ImmutableCrashResponse withId(String value) {
            String newValue = requireNonNull(value, "id");
            return this.id.equals(newValue)?this:new ImmutableCrashResponse(this.status, newValue, this.uploadUrl);
        }

        public final ImmutableCrashResponse withUploadUrl(String value) {
            String newValue = requireNonNull(value, "uploadUrl");
            return this.uploadUrl.equals(newValue)?this:new ImmutableCrashResponse(this.status, this.id, newValue);
        }

        public boolean equals(Object another) {
            if (this == another) {
                return true;
            } else {
                return another instanceof ImmutableCrashResponse && this.equalTo(0, (ImmutableCrashResponse)another);
            }
        }

        private boolean equalTo(int synMethodCall, ImmutableCrashResponse another) {
            return this.status.equals(another.status) && this.id.equals(another.id) && this.uploadUrl.equals(another.uploadUrl);
        }

        public int hashCode() {
            int h = 5381;
            h += (h << 5) + this.status.hashCode();
            h += (h << 5) + this.id.hashCode();
            h += (h << 5) + this.uploadUrl.hashCode();
            return h;
        }

        public String toString() {
            return "CrashResponse{status=" + this.status + ", id=" + this.id + ", uploadUrl=" + this.uploadUrl + "}";
        }

        @Deprecated
        @JsonDeserialize
        @JsonAutoDetect(
                fieldVisibility = JsonAutoDetect.Visibility.NONE
        )
        @Generated(
                from = "CrashResponse",
                generator = "Immutables"
        )
        static final class CrashResponseJson implements CrashResponse {
            String status;
            String id;
            String uploadUrl;

            @JsonProperty("status")
            public void setStatus(String status) {
                this.status = status;
            }

            @JsonProperty("id")
            public void setId(String id) {
                this.id = id;
            }

            @JsonProperty("upload_url")
            public void setUploadUrl(String uploadUrl) {
                this.uploadUrl = uploadUrl;
            }

            public String status() {
                throw new UnsupportedOperationException();
            }

            public String id() {
                throw new UnsupportedOperationException();
            }

            public String uploadUrl() {
                throw new UnsupportedOperationException();
            }
        }

        @Deprecated
        @JsonCreator(
                mode = JsonCreator.Mode.DELEGATING
        )
        static ImmutableCrashResponse fromJson(CrashResponseJson json) {
            CrashResponseBuilder builder = new CrashResponseBuilder();
            if (json.status != null) {
                builder.status(json.status);
            }

            if (json.id != null) {
                builder.id(json.id);
            }

            if (json.uploadUrl != null) {
                builder.uploadUrl(json.uploadUrl);
            }

            return (ImmutableCrashResponse)builder.build();
        }

        public static CrashResponse fromInstance(CrashResponse instance) {
            if (instance instanceof ImmutableCrashResponse) {
                return (ImmutableCrashResponse)instance;
            } else {
                CrashResponseBuilder builder = new CrashResponseBuilder();
                builder.status(instance.status());
                builder.id(instance.id());
                builder.uploadUrl(instance.uploadUrl());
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
}
