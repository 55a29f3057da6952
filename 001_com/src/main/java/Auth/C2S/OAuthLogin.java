/*
 * Holds one immutable Wire protobuf login request with fifteen typed fields. Each field is bound
 * to a wire tag by @ProtoField, and the four with tags 1, 4, 5 and 6 are marked required. Callers
 * fill the nested Builder through chained setters or its public fields. build() checks the
 * required fields and then the package-private constructor copies every builder field into the
 * final fields. equals and hashCode both cover all fifteen fields in declaration order, so
 * messages with equal field values compare equal and hash alike.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OAuthLogin extends Message
{
    /**
     * Per-field defaults: the empty ByteString for bytes, zero for numbers, false for flags and an
     * empty string for MachineId. All but DEFAULT_MACHINEID are assigned in the static block. The
     * constructor does not apply them, so an unset field in a built message holds null, not its
     * default.
     */
    public static final ByteString DEFAULT_OAUTHINFO;
    public static final Integer DEFAULT_CLIENTTYPE;
    public static final String DEFAULT_MACHINEID = "";
    public static final Integer DEFAULT_SOFTWAREVERSION;
    public static final Integer DEFAULT_STATUS;
    public static final Long DEFAULT_TIMESTAMP;
    public static final ByteString DEFAULT_DEVICEID;
    public static final Boolean DEFAULT_NOTFORCELOGIN;
    public static final Boolean DEFAULT_VERIFYONLY;
    public static final Boolean DEFAULT_ISNEW;
    public static final ByteString DEFAULT_DEVICESIGNATURE;
    public static final ByteString DEFAULT_TOKEN;
    public static final Integer DEFAULT_LANGUAGE;
    public static final ByteString DEFAULT_PASSWORD;
    public static final Boolean DEFAULT_NEEDPHONECALL;
    /**
     * Required: the build() check rejects a builder where this is null. The bytes are held as a
     * Wire ByteString, not a byte array.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString OAuthInfo;
    /**
     * Tags jump from 1 to 4. The tag number, not the field name or position, identifies the field
     * in the encoded form, so renumbering one changes what other encoders and decoders see.
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer ClientType;
    @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String MachineId;
    @ProtoField(tag = 6, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer SoftwareVersion;
    /**
     * From here to NeedPhoneCall every field is optional, so each of these may be null in a built
     * message even though a DEFAULT_ constant exists for it.
     */
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer Status;
    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long Timestamp;
    @ProtoField(tag = 9, type = Message.Datatype.BYTES)
    public final ByteString DeviceId;
    @ProtoField(tag = 10, type = Message.Datatype.BOOL)
    public final Boolean NotForceLogin;
    @ProtoField(tag = 11, type = Message.Datatype.BOOL)
    public final Boolean VerifyOnly;
    @ProtoField(tag = 12, type = Message.Datatype.BOOL)
    public final Boolean IsNew;
    @ProtoField(tag = 13, type = Message.Datatype.BYTES)
    public final ByteString DeviceSignature;
    @ProtoField(tag = 14, type = Message.Datatype.BYTES)
    public final ByteString Token;
    @ProtoField(tag = 15, type = Message.Datatype.INT32)
    public final Integer Language;
    @ProtoField(tag = 16, type = Message.Datatype.BYTES)
    public final ByteString Password;
    @ProtoField(tag = 17, type = Message.Datatype.BOOL)
    public final Boolean NeedPhoneCall;
    
    /**
     * Package-private, so outside this package a message can only come from Builder.build(). Each
     * field is copied by reference, so reassigning a builder field after build() leaves this
     * message unchanged.
     */
    OAuthLogin(final Builder builder) {
        super(builder);
        this.OAuthInfo = builder.OAuthInfo;
        this.ClientType = builder.ClientType;
        this.MachineId = builder.MachineId;
        this.SoftwareVersion = builder.SoftwareVersion;
        this.Status = builder.Status;
        this.Timestamp = builder.Timestamp;
        this.DeviceId = builder.DeviceId;
        this.NotForceLogin = builder.NotForceLogin;
        this.VerifyOnly = builder.VerifyOnly;
        this.IsNew = builder.IsNew;
        this.DeviceSignature = builder.DeviceSignature;
        this.Token = builder.Token;
        this.Language = builder.Language;
        this.Password = builder.Password;
        this.NeedPhoneCall = builder.NeedPhoneCall;
    }
    
    /**
     * Returns true at once for the same instance and false for anything that is not an OAuthLogin.
     * Otherwise it compares the fifteen field pairs in declaration order through Message's
     * two-argument equals helper, and the || chain stops at the first pair that differs.
     */
    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o != this) {
            if (!(o instanceof OAuthLogin)) {
                b = false;
            }
            else {
                final OAuthLogin oAuthLogin = (OAuthLogin)o;
                if (!this.equals(this.OAuthInfo, oAuthLogin.OAuthInfo) || !this.equals(this.ClientType, oAuthLogin.ClientType) || !this.equals(this.MachineId, oAuthLogin.MachineId) || !this.equals(this.SoftwareVersion, oAuthLogin.SoftwareVersion) || !this.equals(this.Status, oAuthLogin.Status) || !this.equals(this.Timestamp, oAuthLogin.Timestamp) || !this.equals(this.DeviceId, oAuthLogin.DeviceId) || !this.equals(this.NotForceLogin, oAuthLogin.NotForceLogin) || !this.equals(this.VerifyOnly, oAuthLogin.VerifyOnly) || !this.equals(this.IsNew, oAuthLogin.IsNew) || !this.equals(this.DeviceSignature, oAuthLogin.DeviceSignature) || !this.equals(this.Token, oAuthLogin.Token) || !this.equals(this.Language, oAuthLogin.Language) || !this.equals(this.Password, oAuthLogin.Password) || !this.equals(this.NeedPhoneCall, oAuthLogin.NeedPhoneCall)) {
                    b = false;
                }
            }
        }
        return b;
    }
    
    /**
     * Reuses the hash cached in Message's hashCode field. Zero means not yet computed, so a
     * message whose fields fold to 0 is recomputed on every call, with the same result.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Each step adds the next field's hash to the running total and multiplies by 37, with
            // a null field counting as 0; int overflow wraps silently. For example, if only
            // NeedPhoneCall is set, to true, every earlier term is 0 and the result is
            // Boolean.TRUE's hash, 1231. Because the multiply follows each add, swapping two
            // fields' values changes the hash.
            int dataHashCode = 0;
            if (this.OAuthInfo != null) {
                dataHashCode = this.OAuthInfo.hashCode();
            }
            final int n = dataHashCode * 37;
            int dataHashCode2 = 0;
            if (this.ClientType != null) {
                dataHashCode2 = this.ClientType.hashCode();
            }
            final int n2 = (n + dataHashCode2) * 37;
            int dataHashCode3 = 0;
            if (this.MachineId != null) {
                dataHashCode3 = this.MachineId.hashCode();
            }
            final int n3 = (n2 + dataHashCode3) * 37;
            int dataHashCode4 = 0;
            if (this.SoftwareVersion != null) {
                dataHashCode4 = this.SoftwareVersion.hashCode();
            }
            final int n4 = (n3 + dataHashCode4) * 37;
            int dataHashCode5 = 0;
            if (this.Status != null) {
                dataHashCode5 = this.Status.hashCode();
            }
            final int n5 = (n4 + dataHashCode5) * 37;
            int dataHashCode6 = 0;
            if (this.Timestamp != null) {
                dataHashCode6 = this.Timestamp.hashCode();
            }
            final int n6 = (n5 + dataHashCode6) * 37;
            int dataHashCode7 = 0;
            if (this.DeviceId != null) {
                dataHashCode7 = this.DeviceId.hashCode();
            }
            final int n7 = (n6 + dataHashCode7) * 37;
            int dataHashCode8 = 0;
            if (this.NotForceLogin != null) {
                dataHashCode8 = this.NotForceLogin.hashCode();
            }
            final int n8 = (n7 + dataHashCode8) * 37;
            int dataHashCode9 = 0;
            if (this.VerifyOnly != null) {
                dataHashCode9 = this.VerifyOnly.hashCode();
            }
            final int n9 = (n8 + dataHashCode9) * 37;
            int dataHashCode10 = 0;
            if (this.IsNew != null) {
                dataHashCode10 = this.IsNew.hashCode();
            }
            final int n10 = (n9 + dataHashCode10) * 37;
            int dataHashCode11 = 0;
            if (this.DeviceSignature != null) {
                dataHashCode11 = this.DeviceSignature.hashCode();
            }
            final int n11 = (n10 + dataHashCode11) * 37;
            int dataHashCode12 = 0;
            if (this.Token != null) {
                dataHashCode12 = this.Token.hashCode();
            }
            final int n12 = (n11 + dataHashCode12) * 37;
            int dataHashCode13 = 0;
            if (this.Language != null) {
                dataHashCode13 = this.Language.hashCode();
            }
            final int n13 = (n12 + dataHashCode13) * 37;
            int dataHashCode14 = 0;
            if (this.Password != null) {
                dataHashCode14 = this.Password.hashCode();
            }
            final int n14 = (n13 + dataHashCode14) * 37;
            int dataHashCode15 = 0;
            if (this.NeedPhoneCall != null) {
                dataHashCode15 = this.NeedPhoneCall.hashCode();
            }
            // The last field is added without a further multiply by 37. Storing the total in the
            // cached field lets later calls skip the fold.
            this.hashCode = n14 + dataHashCode15;
            hashCode = this.hashCode;
        }
        return hashCode;
    }
    
    static {
        // Bytes start as the empty ByteString, numbers as zero and flags as false.
        DEFAULT_OAUTHINFO = ByteString.EMPTY;
        DEFAULT_CLIENTTYPE = 0;
        DEFAULT_SOFTWAREVERSION = 0;
        DEFAULT_STATUS = 0;
        DEFAULT_TIMESTAMP = 0L;
        DEFAULT_DEVICEID = ByteString.EMPTY;
        DEFAULT_NOTFORCELOGIN = false;
        DEFAULT_VERIFYONLY = false;
        DEFAULT_ISNEW = false;
        DEFAULT_DEVICESIGNATURE = ByteString.EMPTY;
        DEFAULT_TOKEN = ByteString.EMPTY;
        DEFAULT_LANGUAGE = 0;
        DEFAULT_PASSWORD = ByteString.EMPTY;
        DEFAULT_NEEDPHONECALL = false;
    }

    /**
     * Mutable counterpart of the message. Each setter stores its argument and returns this, so
     * calls chain. The public fields can also be assigned directly. A null argument clears the
     * field, and for the four required fields a null makes build() fail.
     */
    public static final class Builder extends Message.Builder<OAuthLogin>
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

        public Builder() {
        }

        /**
         * Lets a caller start from an existing message, change a few fields and build a new one.
         * The new message shares the same field objects as the old one. A null argument leaves
         * every field null, as the no-arg constructor does.
         */
        public Builder(final OAuthLogin oAuthLogin) {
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

        /**
         * Setting OAuthInfo, ClientType, MachineId or SoftwareVersion to null here is accepted but
         * makes the later build() fail.
         */
        public final Builder OAuthInfo(final ByteString oAuthInfo) {
            this.OAuthInfo = oAuthInfo;
            return this;
        }

        public final Builder ClientType(final Integer clientType) {
            this.ClientType = clientType;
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

        public final Builder Status(final Integer status) {
            this.Status = status;
            return this;
        }

        public final Builder Timestamp(final Long timestamp) {
            this.Timestamp = timestamp;
            return this;
        }

        public final Builder DeviceId(final ByteString deviceId) {
            this.DeviceId = deviceId;
            return this;
        }

        public final Builder NotForceLogin(final Boolean notForceLogin) {
            this.NotForceLogin = notForceLogin;
            return this;
        }

        public final Builder VerifyOnly(final Boolean verifyOnly) {
            this.VerifyOnly = verifyOnly;
            return this;
        }

        public final Builder IsNew(final Boolean isNew) {
            this.IsNew = isNew;
            return this;
        }

        public final Builder DeviceSignature(final ByteString deviceSignature) {
            this.DeviceSignature = deviceSignature;
            return this;
        }

        public final Builder Token(final ByteString token) {
            this.Token = token;
            return this;
        }

        public final Builder Language(final Integer language) {
            this.Language = language;
            return this;
        }

        public final Builder Password(final ByteString password) {
            this.Password = password;
            return this;
        }

        public final Builder NeedPhoneCall(final Boolean needPhoneCall) {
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
}
