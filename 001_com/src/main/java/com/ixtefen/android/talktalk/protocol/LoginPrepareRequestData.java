/*
 * Immutable Wire message with four required fields, LoginMode, ClientType, ClientVersion and
 * MachineId, and one optional field, UserName. LoginPrepareRequestData$Builder.build() checks the
 * required fields before calling the builder constructor here, while the public constructor skips
 * that check. Wire encodes each field under the tag and type given in its @ProtoField. equals and
 * hashCode use all five fields but not the unknown fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

public final class LoginPrepareRequestData extends Message {
	private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_LOGINMODE = 0;
    public static final Integer DEFAULT_CLIENTTYPE = 0;
    public static final Integer DEFAULT_CLIENTVERSION = 0;
    public static final String DEFAULT_MACHINEID = "";
    public static final String DEFAULT_USERNAME = "";

    /**
     * LoginMode is a UINT32 held in a signed Integer, so values from 2^31 upward read as negative
     * in Java, whereas ClientType and ClientVersion are signed INT32.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer LoginMode;

    @ProtoField(tag = 2, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer ClientType;

    @ProtoField(tag = 3, type = Datatype.INT32, label = Label.REQUIRED)
    public final Integer ClientVersion;

    @ProtoField(tag = 4, type = Datatype.STRING, label = Label.REQUIRED)
    public final String MachineId;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String UserName;

    /**
     * Values are stored as given, with no required-field check, so this constructor can build a
     * message that build() would refuse.
     */
    public LoginPrepareRequestData(Integer LoginMode, Integer ClientType, Integer ClientVersion, String MachineId, String UserName) {
        this(new LoginPrepareRequestData$Builder(), LoginMode, ClientType, ClientVersion, MachineId, UserName);
    }

    LoginPrepareRequestData(LoginPrepareRequestData$Builder builder, Integer LoginMode, Integer ClientType, Integer ClientVersion, String MachineId, String UserName) {
        super(builder);
        this.LoginMode = LoginMode;
        this.ClientType = ClientType;
        this.ClientVersion = ClientVersion;
        this.MachineId = MachineId;
        this.UserName = UserName;
    }

    /**
     * super(builder) keeps any unknown fields the builder held.
     */
    LoginPrepareRequestData(LoginPrepareRequestData$Builder builder) {
        this(builder, builder.LoginMode, builder.ClientType, builder.ClientVersion, builder.MachineId, builder.UserName);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LoginPrepareRequestData)) return false;
        LoginPrepareRequestData o = (LoginPrepareRequestData) other;
        return equals(LoginMode, o.LoginMode)
                && equals(ClientType, o.ClientType)
                && equals(ClientVersion, o.ClientVersion)
                && equals(MachineId, o.MachineId)
                && equals(UserName, o.UserName);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The same multiply-by-37 fold runs over the five fields in declaration order. A
            // field's position sets its weight, so reordering these lines changes every hash
            // value.
            result = LoginMode != null ? LoginMode.hashCode() : 0;
            result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
            result = result * 37 + (ClientVersion != null ? ClientVersion.hashCode() : 0);
            result = result * 37 + (MachineId != null ? MachineId.hashCode() : 0);
            result = result * 37 + (UserName != null ? UserName.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
