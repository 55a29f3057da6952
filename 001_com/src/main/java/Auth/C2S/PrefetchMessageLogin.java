/*
 * Holds one immutable Wire protobuf message of eight fields, tagged 1 to 8 in declaration order,
 * none of them marked required. The nested Builder sets values through chained setters or its
 * public fields. build() constructs the message with no required-field check, and the constructor
 * copies each builder field by reference. equals and hashCode cover all eight fields in the same
 * order. cmd and protodata are carried as an integer and raw bytes, and this class does not
 * interpret either.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PrefetchMessageLogin extends Message
{
    /**
     * Defaults: the empty ByteString for DeviceId and protodata, zero for the numbers and an empty
     * string for Account and MachineId. The constructor does not apply them, so unset fields stay
     * null.
     */
    public static final ByteString DEFAULT_DEVICEID;
    public static final String DEFAULT_ACCOUNT = "";
    public static final Integer DEFAULT_CLIENTTYPE;
    public static final Long DEFAULT_TIMESTAMP;
    public static final String DEFAULT_MACHINEID = "";
    public static final Integer DEFAULT_SOFTWAREVERSION;
    public static final Integer DEFAULT_CMD;
    public static final ByteString DEFAULT_PROTODATA;
    /**
     * No field has label REQUIRED, so any field, or all of them, may be null in a built message.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString DeviceId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Account;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ClientType;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long Timestamp;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String MachineId;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer SoftwareVersion;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer cmd;
    @ProtoField(tag = 8, type = Message.Datatype.BYTES)
    public final ByteString protodata;
    
    /**
     * Package-private; later changes to the builder's fields do not reach this message.
     */
    PrefetchMessageLogin(final Builder builder) {
        super(builder);
        this.DeviceId = builder.DeviceId;
        this.Account = builder.Account;
        this.ClientType = builder.ClientType;
        this.Timestamp = builder.Timestamp;
        this.MachineId = builder.MachineId;
        this.SoftwareVersion = builder.SoftwareVersion;
        this.cmd = builder.cmd;
        this.protodata = builder.protodata;
    }
    
    /**
     * Returns true for the same instance. Otherwise the other object must be a
     * PrefetchMessageLogin whose eight fields match pairwise, and checking stops at the first
     * mismatch.
     */
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o != this) {
            if (!(o instanceof PrefetchMessageLogin)) {
                b = false;
            }
            else {
                final PrefetchMessageLogin prefetchMessageLogin = (PrefetchMessageLogin)o;
                if (!this.equals(this.DeviceId, prefetchMessageLogin.DeviceId) || !this.equals(this.Account, prefetchMessageLogin.Account) || !this.equals(this.ClientType, prefetchMessageLogin.ClientType) || !this.equals(this.Timestamp, prefetchMessageLogin.Timestamp) || !this.equals(this.MachineId, prefetchMessageLogin.MachineId) || !this.equals(this.SoftwareVersion, prefetchMessageLogin.SoftwareVersion) || !this.equals(this.cmd, prefetchMessageLogin.cmd) || !this.equals(this.protodata, prefetchMessageLogin.protodata)) {
                    b = false;
                }
            }
        }
        return b;
    }
    
    /**
     * Adds each field's hash, null as 0, and multiplies by 37 before the next field, except after
     * protodata. For example, with only cmd set to 2 the total stays 0 up to cmd, becomes (0 +
     * 2)*37 = 74, and protodata adds 0, giving 74. The value is cached, and 0 means not computed,
     * so an all-null message recomputes on each call.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int dataHashCode = 0;
            if (this.DeviceId != null) {
                dataHashCode = this.DeviceId.hashCode();
            }
            final int n = dataHashCode * 37;
            int dataHashCode2 = 0;
            if (this.Account != null) {
                dataHashCode2 = this.Account.hashCode();
            }
            final int n2 = (n + dataHashCode2) * 37;
            int dataHashCode3 = 0;
            if (this.ClientType != null) {
                dataHashCode3 = this.ClientType.hashCode();
            }
            final int n3 = (n2 + dataHashCode3) * 37;
            int dataHashCode4 = 0;
            if (this.Timestamp != null) {
                dataHashCode4 = this.Timestamp.hashCode();
            }
            final int n4 = (n3 + dataHashCode4) * 37;
            int dataHashCode5 = 0;
            if (this.MachineId != null) {
                dataHashCode5 = this.MachineId.hashCode();
            }
            final int n5 = (n4 + dataHashCode5) * 37;
            int dataHashCode6 = 0;
            if (this.SoftwareVersion != null) {
                dataHashCode6 = this.SoftwareVersion.hashCode();
            }
            final int n6 = (n5 + dataHashCode6) * 37;
            int dataHashCode7 = 0;
            if (this.cmd != null) {
                dataHashCode7 = this.cmd.hashCode();
            }
            final int n7 = (n6 + dataHashCode7) * 37;
            int dataHashCode8 = 0;
            if (this.protodata != null) {
                dataHashCode8 = this.protodata.hashCode();
            }
            this.hashCode = n7 + dataHashCode8;
            hashCode = this.hashCode;
        }
        return hashCode;
    }
    
    static {
        DEFAULT_DEVICEID = ByteString.EMPTY;
        DEFAULT_CLIENTTYPE = 0;
        DEFAULT_TIMESTAMP = 0L;
        DEFAULT_SOFTWAREVERSION = 0;
        DEFAULT_CMD = 0;
        DEFAULT_PROTODATA = ByteString.EMPTY;
    }

    /**
     * Mutable builder. Each setter stores its argument, null included, and returns this so calls
     * chain.
     */
    public static final class Builder extends Message.Builder<PrefetchMessageLogin>
    {
        public ByteString DeviceId;
        public String Account;
        public Integer ClientType;
        public Long Timestamp;
        public String MachineId;
        public Integer SoftwareVersion;
        public Integer cmd;
        public ByteString protodata;

        public Builder() {
        }

        /**
         * Copies every field of the given message; a null argument leaves all eight null.
         */
        public Builder(final PrefetchMessageLogin prefetchMessageLogin) {
            super(prefetchMessageLogin);
            if (prefetchMessageLogin != null) {
                this.DeviceId = prefetchMessageLogin.DeviceId;
                this.Account = prefetchMessageLogin.Account;
                this.ClientType = prefetchMessageLogin.ClientType;
                this.Timestamp = prefetchMessageLogin.Timestamp;
                this.MachineId = prefetchMessageLogin.MachineId;
                this.SoftwareVersion = prefetchMessageLogin.SoftwareVersion;
                this.cmd = prefetchMessageLogin.cmd;
                this.protodata = prefetchMessageLogin.protodata;
            }
        }

        public final Builder DeviceId(final ByteString deviceId) {
            this.DeviceId = deviceId;
            return this;
        }

        public final Builder Account(final String account) {
            this.Account = account;
            return this;
        }

        public final Builder ClientType(final Integer clientType) {
            this.ClientType = clientType;
            return this;
        }

        public final Builder Timestamp(final Long timestamp) {
            this.Timestamp = timestamp;
            return this;
        }

        public final Builder MachineId(final String machineId) {
            this.MachineId = machineId;
            return this;
        }

        public final Builder SoftwareVersion(final Integer softwareVersion) {
            this.SoftwareVersion = softwareVersion;
            return this;
        }

        public final Builder cmd(final Integer cmd) {
            this.cmd = cmd;
            return this;
        }

        public final Builder protodata(final ByteString protodata) {
            this.protodata = protodata;
            return this;
        }

        /**
         * No checkRequiredFields call is needed because nothing is required, so even a builder
         * with nothing set yields a message whose fields are all null.
         */
        @Override
        public final PrefetchMessageLogin build() {
            return new PrefetchMessageLogin(this);
        }
    }
}
