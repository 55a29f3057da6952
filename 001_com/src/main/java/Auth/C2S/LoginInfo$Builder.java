/*
 * Mutable builder for LoginInfo. Its public fields can be set directly or through the chainable
 * setters, each of which returns this same builder. build() verifies LoginInfo's five REQUIRED
 * fields (Name, Password, ClientType, MachineId, SoftwareVersion) and then passes the builder to
 * LoginInfo's package-private constructor, which copies every value.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class LoginInfo$Builder extends Message.Builder<LoginInfo> {
	public String Name;
	public String Password;
	public Integer ClientType;
	public String MachineId;
	public Integer SoftwareVersion;
	public Integer Status;
	public Long Timestamp;
	public ByteString DeviceId;
	public Boolean NotForceLogin;
	public ByteString DeviceSignature;
	public ByteString Token;
	public Integer Language;
	public Boolean NeedPhoneCall;

	public LoginInfo$Builder() {
	}

	/**
	 * Loads all thirteen fields from an existing message so a changed copy can be built. A null
	 * argument skips the copy and leaves every field null.
	 */
	public LoginInfo$Builder(LoginInfo info) {
		super(info);
		if (info != null) {
			this.Name = info.Name;
			this.Password = info.Password;
			this.ClientType = info.ClientType;
			this.MachineId = info.MachineId;
			this.SoftwareVersion = info.SoftwareVersion;
			this.Status = info.Status;
			this.Timestamp = info.Timestamp;
			this.DeviceId = info.DeviceId;
			this.NotForceLogin = info.NotForceLogin;
			this.DeviceSignature = info.DeviceSignature;
			this.Token = info.Token;
			this.Language = info.Language;
			this.NeedPhoneCall = info.NeedPhoneCall;
		}
	}

	/**
	 * Each setter stores the reference as given and accepts null, which clears the field. Required
	 * values are checked only later, in build().
	 */
	public final LoginInfo$Builder Name(String name) {
		this.Name = name;
		return this;
	}

	public final LoginInfo$Builder Password(String password) {
		this.Password = password;
		return this;
	}

	public final LoginInfo$Builder ClientType(Integer clientType) {
		this.ClientType = clientType;
		return this;
	}

	public final LoginInfo$Builder MachineId(String machineId) {
		this.MachineId = machineId;
		return this;
	}

	public final LoginInfo$Builder SoftwareVersion(Integer softwareVersion) {
		this.SoftwareVersion = softwareVersion;
		return this;
	}

	public final LoginInfo$Builder Status(Integer status) {
		this.Status = status;
		return this;
	}

	public final LoginInfo$Builder Timestamp(Long timestamp) {
		this.Timestamp = timestamp;
		return this;
	}

	public final LoginInfo$Builder DeviceId(ByteString deviceId) {
		this.DeviceId = deviceId;
		return this;
	}

	public final LoginInfo$Builder NotForceLogin(Boolean notForceLogin) {
		this.NotForceLogin = notForceLogin;
		return this;
	}

	public final LoginInfo$Builder DeviceSignature(ByteString deviceSignature) {
		this.DeviceSignature = deviceSignature;
		return this;
	}

	public final LoginInfo$Builder Token(ByteString token) {
		this.Token = token;
		return this;
	}

	public final LoginInfo$Builder Language(Integer language) {
		this.Language = language;
		return this;
	}

	public final LoginInfo$Builder NeedPhoneCall(Boolean needPhoneCall) {
		this.NeedPhoneCall = needPhoneCall;
		return this;
	}

	@Override
	public final LoginInfo build() {
		// Throws while Name, Password, ClientType, MachineId or SoftwareVersion is null. The eight
		// optional fields, such as Token or DeviceId, may stay null.
		checkRequiredFields();
		return new LoginInfo(this);
	}
}
