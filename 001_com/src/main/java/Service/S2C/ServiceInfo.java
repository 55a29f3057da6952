/*
 * An immutable Wire protobuf message that describes one service: a required ServiceId and
 * ServiceName and an optional Flag. MyServicesResult holds these as its repeated services field.
 * They are created through Builder.build(), which validates the required fields, and compared
 * through field-wise equals and a cached hashCode.
 */
package Service.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 服务的基本信息
 */
public final class ServiceInfo extends Message {

    public static final String DEFAULT_SERVICENAME = "";
    public static final Integer DEFAULT_SERVICEID = 0;
    public static final Integer DEFAULT_FLAG = 0;

    @ProtoField(tag = 1, type = INT32, label = REQUIRED)
    public final Integer ServiceId;

    @ProtoField(tag = 2, type = STRING, label = REQUIRED)
    public final String ServiceName;

    @ProtoField(tag = 3, type = INT32)
    public final Integer Flag;

    /**
     * The constructor copies all three values from the builder without checking them. Validation
     * happens earlier, in Builder.build().
     */
    ServiceInfo(Builder builder) {
        super(builder);
        this.ServiceId = builder.ServiceId;
        this.ServiceName = builder.ServiceName;
        this.Flag = builder.Flag;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ServiceInfo)) return false;
        ServiceInfo o = (ServiceInfo) other;
        return equals(ServiceId, o.ServiceId)
                && equals(ServiceName, o.ServiceName)
                && equals(Flag, o.Flag);
    }

    /**
     * For example, ServiceId 3, ServiceName "A" (hash 65) and a null Flag give 3, then
     * 3*37+65=176, then 176*37=6512, which is then cached.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ServiceId != null ? ServiceId.hashCode() : 0;
            result = result * 37 + (ServiceName != null ? ServiceName.hashCode() : 0);
            result = result * 37 + (Flag != null ? Flag.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ServiceInfo> {

        public Integer ServiceId;
        public String ServiceName;
        public Integer Flag;

        public Builder() {
        }

        public Builder(ServiceInfo message) {
            super(message);
            // A null source leaves ServiceId, ServiceName and Flag null.
            if (message == null) return;
            this.ServiceId = message.ServiceId;
            this.ServiceName = message.ServiceName;
            this.Flag = message.Flag;
        }

        public Builder ServiceId(Integer ServiceId) {
            this.ServiceId = ServiceId;
            return this;
        }

        public Builder ServiceName(String ServiceName) {
            this.ServiceName = ServiceName;
            return this;
        }

        public Builder Flag(Integer Flag) {
            this.Flag = Flag;
            return this;
        }

        @Override
        public ServiceInfo build() {
            // The build fails if ServiceId or ServiceName is unset. Flag is optional.
            checkRequiredFields();
            return new ServiceInfo(this);
        }
    }
}
