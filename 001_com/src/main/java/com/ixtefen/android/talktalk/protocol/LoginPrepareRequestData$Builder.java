/*
 * Builder for LoginPrepareRequestData with five fields: LoginMode, ClientType, ClientVersion,
 * MachineId and UserName. Setters assign a field and return the builder, the copy constructor
 * copies a message's values and unknown fields, and build() enforces the required fields before
 * constructing the message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class LoginPrepareRequestData$Builder extends Message.Builder<LoginPrepareRequestData> {

    public Integer LoginMode;

    public Integer ClientType;

    public Integer ClientVersion;

    public String MachineId;

    public String UserName;

    public LoginPrepareRequestData$Builder() {
    }

    public LoginPrepareRequestData$Builder(LoginPrepareRequestData message) {
        super(message);
        if (message == null) return;
        this.LoginMode = message.LoginMode;
        this.ClientType = message.ClientType;
        this.ClientVersion = message.ClientVersion;
        this.MachineId = message.MachineId;
        this.UserName = message.UserName;
    }

    /**
     * The parameter is a plain Integer, so a LoginModeType constant has to be passed as its
     * getValue().
     */
    public final LoginPrepareRequestData$Builder LoginMode(Integer LoginMode) {
        this.LoginMode = LoginMode;
        return this;
    }

    public final LoginPrepareRequestData$Builder ClientType(Integer ClientType) {
        this.ClientType = ClientType;
        return this;
    }

    public final LoginPrepareRequestData$Builder ClientVersion(Integer ClientVersion) {
        this.ClientVersion = ClientVersion;
        return this;
    }

    public final LoginPrepareRequestData$Builder MachineId(String MachineId) {
        this.MachineId = MachineId;
        return this;
    }

    public final LoginPrepareRequestData$Builder UserName(String UserName) {
        this.UserName = UserName;
        return this;
    }

    @Override
    public final LoginPrepareRequestData build() {
        // Throws IllegalStateException when LoginMode, ClientType, ClientVersion or MachineId is
        // null; only UserName may be unset. For example, a builder with only UserName set fails
        // here.
        this.checkRequiredFields();
        return new LoginPrepareRequestData(this);
    }
}
