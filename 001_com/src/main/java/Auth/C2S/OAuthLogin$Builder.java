package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Mutable builder for OAuthLogin; setters return the builder for chaining, and null is accepted
 * and clears a field.
 */
public final class OAuthLogin$Builder extends Message.Builder<OAuthLogin>
{
    public ByteString OAuthInfo;
    public Integer ClientType;
    public String MachineId;
    public Integer SoftwareVersion;
    public Integer Status;
    public Long Timestamp;
    public ByteString DeviceId;
    public Boolean NotForceLogin;
    public Boolean VerifyOnly;
    public Boolean IsNew;
    public ByteString DeviceSignature;
    public ByteString Token;
    public Integer Language;
    public ByteString Password;
    public Boolean NeedPhoneCall;
    
    public OAuthLogin$Builder() {
    }
    
    /**
     * A null argument leaves every field null, as with the empty constructor; otherwise fields are
     * copied by reference.
     */
    public OAuthLogin$Builder(final OAuthLogin oAuthLogin) {
        super(oAuthLogin);
        if (oAuthLogin != null) {
            this.OAuthInfo = oAuthLogin.OAuthInfo;
            this.ClientType = oAuthLogin.ClientType;
            this.MachineId = oAuthLogin.MachineId;
            this.SoftwareVersion = oAuthLogin.SoftwareVersion;
            this.Status = oAuthLogin.Status;
            this.Timestamp = oAuthLogin.Timestamp;
            this.DeviceId = oAuthLogin.DeviceId;
            this.NotForceLogin = oAuthLogin.NotForceLogin;
            this.VerifyOnly = oAuthLogin.VerifyOnly;
            this.IsNew = oAuthLogin.IsNew;
            this.DeviceSignature = oAuthLogin.DeviceSignature;
            this.Token = oAuthLogin.Token;
            this.Language = oAuthLogin.Language;
            this.Password = oAuthLogin.Password;
            this.NeedPhoneCall = oAuthLogin.NeedPhoneCall;
        }
    }
    
    public final OAuthLogin$Builder OAuthInfo(final ByteString oAuthInfo) {
        this.OAuthInfo = oAuthInfo;
        return this;
    }
    
    public final OAuthLogin$Builder ClientType(final Integer clientType) {
        this.ClientType = clientType;
        return this;
    }
    
    public final OAuthLogin$Builder MachineId(final String machineId) {
        this.MachineId = machineId;
        return this;
    }
    
    public final OAuthLogin$Builder SoftwareVersion(final Integer softwareVersion) {
        this.SoftwareVersion = softwareVersion;
        return this;
    }
    
    public final OAuthLogin$Builder Status(final Integer status) {
        this.Status = status;
        return this;
    }
    
    public final OAuthLogin$Builder Timestamp(final Long timestamp) {
        this.Timestamp = timestamp;
        return this;
    }
    
    public final OAuthLogin$Builder DeviceId(final ByteString deviceId) {
        this.DeviceId = deviceId;
        return this;
    }
    
    public final OAuthLogin$Builder NotForceLogin(final Boolean notForceLogin) {
        this.NotForceLogin = notForceLogin;
        return this;
    }
    
    public final OAuthLogin$Builder VerifyOnly(final Boolean verifyOnly) {
        this.VerifyOnly = verifyOnly;
        return this;
    }
    
    public final OAuthLogin$Builder IsNew(final Boolean isNew) {
        this.IsNew = isNew;
        return this;
    }
    
    public final OAuthLogin$Builder DeviceSignature(final ByteString deviceSignature) {
        this.DeviceSignature = deviceSignature;
        return this;
    }
    
    public final OAuthLogin$Builder Token(final ByteString token) {
        this.Token = token;
        return this;
    }
    
    public final OAuthLogin$Builder Language(final Integer language) {
        this.Language = language;
        return this;
    }
    
    public final OAuthLogin$Builder Password(final ByteString password) {
        this.Password = password;
        return this;
    }
    
    public final OAuthLogin$Builder NeedPhoneCall(final Boolean needPhoneCall) {
        this.NeedPhoneCall = needPhoneCall;
        return this;
    }
    
    @Override
    public final OAuthLogin build() {
        // Must run before construction so a message missing OAuthInfo, ClientType, MachineId or
        // SoftwareVersion is never built; the check comes from Message.Builder.
        this.checkRequiredFields();
        return new OAuthLogin(this);
    }
}
