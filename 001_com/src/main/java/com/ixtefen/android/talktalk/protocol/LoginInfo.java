/*
 * Immutable Wire protobuf message carrying login details in eight tagged fields, the first five
 * marked required. Instances are normally made through LoginInfo$Builder.build(), which enforces
 * the required fields. The public all-argument constructor stores the values as given, with no
 * check and an empty builder, so the message has no unknown fields. Wire reads the @ProtoField
 * annotations to encode and decode, and the DEFAULT_ constants hold the proto defaults for unset
 * fields. equals and hashCode cover the eight declared fields only.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class LoginInfo extends Message {
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PASSWORD = "";
    public static final Integer DEFAULT_CLIENTTYPE = 0;
    public static final String DEFAULT_MACHINEID = "";
    public static final Integer DEFAULT_SOFTWAREVERSION = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Long DEFAULT_FLAGS = 0l;

    /**
     * Tag numbers, not field names, identify each value on the wire, so renumbering or reusing a
     * tag breaks compatibility with data already encoded.
     */
    @ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
    public final String Name;

    @ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
    public final String Password;

    @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer ClientType;

    @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
    public final String MachineId;

    @ProtoField(tag = 5, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer SoftwareVersion;

    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer Status;

    /**
     * UINT64 travels in a signed Long, so values of 2^63 and above read as negative in Java; use
     * Long.compareUnsigned or Long.toUnsignedString when the full range matters.
     */
    @ProtoField(tag = 7, type = Datatype.UINT64)
    public final Long Flags;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public final String DeviceId;

    /**
     * This constructor skips checkRequiredFields, so it can create a message with null required
     * fields that build() would refuse.
     */
    public LoginInfo(String Name, String Password, Integer ClientType, String MachineId, Integer SoftwareVersion, Integer Status, Long Flags, String DeviceId) {
        this(new LoginInfo$Builder(), Name, Password, ClientType, MachineId, SoftwareVersion, Status, Flags, DeviceId);
    }

    LoginInfo(LoginInfo$Builder builder, String Name, String Password, Integer ClientType, String MachineId, Integer SoftwareVersion, Integer Status, Long Flags, String DeviceId) {
        super(builder);
        this.Name = Name;
        this.Password = Password;
        this.ClientType = ClientType;
        this.MachineId = MachineId;
        this.SoftwareVersion = SoftwareVersion;
        this.Status = Status;
        this.Flags = Flags;
        this.DeviceId = DeviceId;
    }

    /**
     * Copies the builder's fields and keeps its unknown-field data through super(builder), so
     * re-encoding does not drop tags this class does not know.
     */
    LoginInfo(LoginInfo$Builder builder) {
        this(builder, builder.Name, builder.Password, builder.ClientType, builder.MachineId, builder.SoftwareVersion, builder.Status, builder.Flags, builder.DeviceId);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LoginInfo)) return false;
        LoginInfo o = (LoginInfo) other;
        // Unknown fields carried over from a builder are not compared, so two messages that differ
        // only in them are equal.
        return equals(Name, o.Name)
                && equals(Password, o.Password)
                && equals(ClientType, o.ClientType)
                && equals(MachineId, o.MachineId)
                && equals(SoftwareVersion, o.SoftwareVersion)
                && equals(Status, o.Status)
                && equals(Flags, o.Flags)
                && equals(DeviceId, o.DeviceId);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in Message's hashCode field, where 0 means not yet computed. Each
        // field's hash is folded in as result*37 plus the next hash, with null counting as 0. If
        // all eight fields are null the result stays 0, so it is recomputed on every call. Because
        // the fields are final, the cached value stays valid.
        int result = hashCode;
        if (result == 0) {
            result = Name != null ? Name.hashCode() : 0;
            result = result * 37 + (Password != null ? Password.hashCode() : 0);
            result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
            result = result * 37 + (MachineId != null ? MachineId.hashCode() : 0);
            result = result * 37 + (SoftwareVersion != null ? SoftwareVersion.hashCode() : 0);
            result = result * 37 + (Status != null ? Status.hashCode() : 0);
            result = result * 37 + (Flags != null ? Flags.hashCode() : 0);
            result = result * 37 + (DeviceId != null ? DeviceId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
