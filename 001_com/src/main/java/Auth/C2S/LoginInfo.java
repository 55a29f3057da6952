/*
 * Immutable Wire message with thirteen tagged fields, five of them REQUIRED. Instances are made
 * only by LoginInfo$Builder.build(), which checks the required fields and then calls the
 * package-private constructor to copy the builder's values. equals compares all thirteen fields.
 * hashCode folds them in tag order into one int and caches it in the inherited hashCode field.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginInfo extends Message {
	/**
	 * The constructor does not apply these DEFAULT_ constants, so an optional field that was never
	 * set reads as null on the message.
	 */
	public static final String DEFAULT_MACHINEID = "";
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_PASSWORD = "";
	public static final Integer DEFAULT_CLIENTTYPE = 0;
	public static final Integer DEFAULT_SOFTWAREVERSION = 0;
	public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
	public static final Long DEFAULT_TIMESTAMP = 0L;
	public static final ByteString DEFAULT_DEVICEID = ByteString.EMPTY;
	public static final Boolean DEFAULT_NOTFORCELOGIN = Boolean.valueOf(false);

	public static final ByteString DEFAULT_DEVICESIGNATURE = ByteString.EMPTY;
	public static final ByteString DEFAULT_TOKEN = ByteString.EMPTY;
	public static final Integer DEFAULT_LANGUAGE = 0;
	public static final Boolean DEFAULT_NEEDPHONECALL = Boolean.valueOf(false);

	/**
	 * Tags 1 to 5 are REQUIRED, and build() refuses to create the message while any of them is
	 * null; tags 6 to 13 are optional.
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
	public final String Name;

	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.STRING)
	public final String Password;

	@ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT32)
	public final Integer ClientType;

	@ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.STRING)
	public final String MachineId;

	@ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.INT32)
	public final Integer SoftwareVersion;

	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer Status;

	@ProtoField(tag = 7, type = Message.Datatype.INT64)
	public final Long Timestamp;

	@ProtoField(tag = 8, type = Message.Datatype.BYTES)
	public final ByteString DeviceId;

	@ProtoField(tag = 9, type = Message.Datatype.BOOL)
	public final Boolean NotForceLogin;

	@ProtoField(tag = 10, type = Message.Datatype.BYTES)
	public final ByteString DeviceSignature;

	@ProtoField(tag = 11, type = Message.Datatype.BYTES)
	public final ByteString Token;

	@ProtoField(tag = 12, type = Message.Datatype.INT32)
	public final Integer Language;

	@ProtoField(tag = 13, type = Message.Datatype.BOOL)
	public final Boolean NeedPhoneCall;

	/**
	 * Copies references straight from the builder without null checks or defaults. It is
	 * package-private, so outside code must go through LoginInfo$Builder.
	 */
	LoginInfo(LoginInfo$Builder builder) {
		super(builder);
		this.Name = builder.Name;
		this.Password = builder.Password;
		this.ClientType = builder.ClientType;
		this.MachineId = builder.MachineId;
		this.SoftwareVersion = builder.SoftwareVersion;
		this.Status = builder.Status;
		this.Timestamp = builder.Timestamp;
		this.DeviceId = builder.DeviceId;
		this.NotForceLogin = builder.NotForceLogin;
		this.DeviceSignature = builder.DeviceSignature;
		this.Token = builder.Token;
		this.Language = builder.Language;
		this.NeedPhoneCall = builder.NeedPhoneCall;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		// Since the class is final, only another LoginInfo can match, and all thirteen fields,
		// Password and Token included, must be equal, with two nulls counting as equal.
		if (!(other instanceof LoginInfo))
			return false;
		LoginInfo info = (LoginInfo) other;
		return (equals(this.Name, info.Name))
				&& (equals(this.Password, info.Password))
				&& (equals(this.ClientType, info.ClientType))
				&& (equals(this.MachineId, info.MachineId))
				&& (equals(this.SoftwareVersion, info.SoftwareVersion))
				&& (equals(this.Status, info.Status))
				&& (equals(this.Timestamp, info.Timestamp))
				&& (equals(this.DeviceId, info.DeviceId))
				&& (equals(this.NotForceLogin, info.NotForceLogin))
				&& (equals(this.DeviceSignature, info.DeviceSignature))
				&& (equals(this.Token, info.Token))
				&& (equals(this.Language, info.Language))
				&& (equals(this.NeedPhoneCall, info.NeedPhoneCall));
	}

	@Override
	public final int hashCode() {
		int i = this.hashCode;
		// Each field's hash is added in tag order and the running total is multiplied by 37, with
		// null counting as 0 and no multiply after the last field. Overflow wraps silently. For
		// example, a message where only NeedPhoneCall is set to true stays 0 through every step
		// and ends at Boolean.TRUE's hash, 1231.
		if (i == 0) {
			if (this.Name != null)
				i = this.Name.hashCode();
			else {
				i = 0;
			}
			i *= 37;
			if (this.Password != null)
				i = (i + this.Password.hashCode()) * 37;
			else
				i *= 37;
			if (this.ClientType != null)
				i = (i + this.ClientType.hashCode()) * 37;
			else
				i *= 37;
			if (this.MachineId != null)
				i = (i + this.MachineId.hashCode()) * 37;
			else
				i *= 37;
			if (this.SoftwareVersion != null)
				i = (i + this.SoftwareVersion.hashCode()) * 37;
			else
				i *= 37;
			if (this.Status != null)
				i = (i + this.Status.hashCode()) * 37;
			else
				i *= 37;
			if (this.Timestamp != null)
				i = (i + this.Timestamp.hashCode()) * 37;
			else
				i *= 37;
			if (this.DeviceId != null)
				i = (i + this.DeviceId.hashCode()) * 37;
			else
				i *= 37;
			if (this.NotForceLogin != null)
				i = (i + this.NotForceLogin.hashCode()) * 37;
			else
				i *= 37;
			if (this.DeviceSignature != null)
				i = (i + this.DeviceSignature.hashCode()) * 37;
			else
				i *= 37;
			if (this.Token != null)
				i = (i + this.Token.hashCode()) * 37;
			else
				i *= 37;
			if (this.Language != null)
				i = (i + this.Language.hashCode()) * 37;
			else
				i *= 37;
			if (this.NeedPhoneCall != null)
				i += this.NeedPhoneCall.hashCode();
			else {
				i += 0;
			}
			// A computed hash of 0 is stored but still looks like an empty cache, so such messages
			// are rehashed on each call.
			this.hashCode = i;
		}
		return i;
	}
}
