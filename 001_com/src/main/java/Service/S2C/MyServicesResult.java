/*
 * An immutable Wire protobuf message that carries a list of ServiceInfo entries, a required
 * Version and an optional RequestId. Callers fill in a Builder. Its build() checks the required
 * fields before calling the package-private constructor, so new instances come only from Builder.
 * equals and hashCode both use the same three fields, and the hash is stored in the hashCode field
 * inherited from Message.
 */
package Service.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class MyServicesResult extends Message {

    public static final List<ServiceInfo> DEFAULT_SERVICES = Collections.emptyList();
    public static final Integer DEFAULT_VERSION = 0;
    public static final Long DEFAULT_REQUESTID = 0L;

    @ProtoField(tag = 1, label = REPEATED)
    public final List<ServiceInfo> services;

    @ProtoField(tag = 2, type = INT32, label = REQUIRED)
    public final Integer Version;

    @ProtoField(tag = 3, type = INT64)
    public final Long RequestId;

    MyServicesResult(Builder builder) {
        super(builder);
        // Wire's immutableCopyOf gives the message its own unmodifiable list, so the message does
        // not share the builder's list.
        this.services = immutableCopyOf(builder.services);
        this.Version = builder.Version;
        this.RequestId = builder.RequestId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MyServicesResult)) return false;
        MyServicesResult o = (MyServicesResult) other;
        return equals(services, o.services)
                && equals(Version, o.Version)
                && equals(RequestId, o.RequestId);
    }

    @Override
    public int hashCode() {
        // A stored value of 0 means the hash has not been computed yet. For example, an empty
        // services list (hash 1), Version 1 and RequestId 5 give 1, then 1*37+1=38, then
        // 38*37+5=1411, and 1411 is then stored.
        int result = hashCode;
        if (result == 0) {
            result = services != null ? services.hashCode() : 0;
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MyServicesResult> {

        public List<ServiceInfo> services;
        public Integer Version;
        public Long RequestId;

        public Builder() {
        }

        public Builder(MyServicesResult message) {
            super(message);
            // A null message leaves every builder field null, the same as the no-argument
            // constructor.
            if (message == null) return;
            this.services = copyOf(message.services);
            this.Version = message.Version;
            this.RequestId = message.RequestId;
        }

        public Builder services(List<ServiceInfo> services) {
            this.services = services;
            return this;
        }

        public Builder Version(Integer Version) {
            this.Version = Version;
            return this;
        }

        public Builder RequestId(Long RequestId) {
            this.RequestId = RequestId;
            return this;
        }

        @Override
        public MyServicesResult build() {
            // Version is the only REQUIRED field here, so the build fails if Version is unset,
            // while services and RequestId may stay null.
            checkRequiredFields();
            return new MyServicesResult(this);
        }
    }
}
