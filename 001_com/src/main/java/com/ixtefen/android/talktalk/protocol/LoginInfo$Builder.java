/*
 * Mutable builder for LoginInfo: each public field mirrors one message field, the chained setters
 * assign it and return the same builder, and build() checks the required fields before handing the
 * builder to LoginInfo's package-private constructor. A builder can start empty or from an
 * existing LoginInfo, whose values and unknown fields it copies so that one field can be changed
 * and the message rebuilt. Setters do no validation, and passing null clears a field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class LoginInfo$Builder extends Message.Builder<LoginInfo> {

    public String Name;

    public String Password;

    public Integer ClientType;

    public String MachineId;

    public Integer SoftwareVersion;

    public Integer Status;

    public Long Flags;

    public String DeviceId;

    public LoginInfo$Builder() {
    }

    public LoginInfo$Builder(LoginInfo message) {
        super(message);
        // Returning here leaves every field null, so a builder made from null starts out like an
        // empty one.
        if (message == null) return;
        this.Name = message.Name;
        this.Password = message.Password;
        this.ClientType = message.ClientType;
        this.MachineId = message.MachineId;
        this.SoftwareVersion = message.SoftwareVersion;
        this.Status = message.Status;
        this.Flags = message.Flags;
        this.DeviceId = message.DeviceId;
    }

    public final LoginInfo$Builder Name(String Name) {
        this.Name = Name;
        return this;
    }

    public final LoginInfo$Builder Password(String Password) {
        this.Password = Password;
        return this;
    }

    public final LoginInfo$Builder ClientType(Integer ClientType) {
        this.ClientType = ClientType;
        return this;
    }

    public final LoginInfo$Builder MachineId(String MachineId) {
        this.MachineId = MachineId;
        return this;
    }

    public final LoginInfo$Builder SoftwareVersion(Integer SoftwareVersion) {
        this.SoftwareVersion = SoftwareVersion;
        return this;
    }

    public final LoginInfo$Builder Status(Integer Status) {
        this.Status = Status;
        return this;
    }

    public final LoginInfo$Builder Flags(Long Flags) {
        this.Flags = Flags;
        return this;
    }

    public final LoginInfo$Builder DeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
        return this;
    }

    @Override
    public final LoginInfo build() {
        // checkRequiredFields is Wire's check of the REQUIRED tags 1 to 5 (Name, Password,
        // ClientType, MachineId, SoftwareVersion): if any of them is still null it throws
        // IllegalStateException and no LoginInfo is made. Status, Flags and DeviceId may stay
        // null.
        this.checkRequiredFields();
        return new LoginInfo(this);
    }
}
