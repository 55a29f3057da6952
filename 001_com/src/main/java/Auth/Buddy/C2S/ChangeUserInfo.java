package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Immutable request message whose seven fields are all optional; any of them may be null, and a
 * null field is left off the wire rather than sent as its default.
 */
public final class ChangeUserInfo extends Message {
    /**
     * The DEFAULT_ constants are what a reader should assume for an absent field; the constructor
     * never copies them into a null field.
     */
    public static final String DEFAULT_NEWUNIQUEID = "";
    public static final String DEFAULT_REQUESTID = "";
    @ProtoField(tag = 1)
    public final ChangeUserInfo$ChangeSignature NewSignature;
    @ProtoField(tag = 2)
    public final ChangeUserInfo$ChangeOnlineStatus NewStatus;
    @ProtoField(tag = 3)
    public final ChangeUserInfo$ChangeInfo NewInfo;
    @ProtoField(tag = 4)
    public final ChangeUserInfo$ChangeInfoEx NewInfoEx;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String NewUniqueId;
    @ProtoField(tag = 6)
    public final ChangeUserInfo$ChangeInfo2 NewInfo2;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String RequestId;

    /**
     * Copies the builder's references as they are, so a field left unset on the builder stays null
     * here.
     */
    ChangeUserInfo(Builder builder) {
        super(builder);
        NewSignature = builder.NewSignature;
        NewStatus = builder.NewStatus;
        NewInfo = builder.NewInfo;
        NewInfoEx = builder.NewInfoEx;
        NewUniqueId = builder.NewUniqueId;
        NewInfo2 = builder.NewInfo2;
        RequestId = builder.RequestId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChangeUserInfo)) {
            return false;
        }
        ChangeUserInfo changeUserInfo = (ChangeUserInfo) obj;
        // Two requests are equal only when every field matches, with two nulls counting as a
        // match.
        if (equals(NewSignature, changeUserInfo.NewSignature) && equals(NewStatus, changeUserInfo.NewStatus) && equals(NewInfo, changeUserInfo.NewInfo) && equals(NewInfoEx, changeUserInfo.NewInfoEx) && equals(NewUniqueId, changeUserInfo.NewUniqueId) && equals(NewInfo2, changeUserInfo.NewInfo2) && equals(RequestId, changeUserInfo.RequestId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2 = 0;
        // A cached value of zero means not yet computed, so a message whose real hash is zero is
        // recomputed on every call.
        int i3 = this.hashCode;
        if (i3 != 0) {
            return i3;
        }
        int i4;
        if (NewSignature != null) {
            i4 = NewSignature.hashCode();
        } else {
            i4 = 0;
        }
        // Each field is folded in as (previous + fieldHash) * 37, in tag order, with a null field
        // counting as 0; reordering the steps changes every hash.
        i4 = (i4 + 0) * 37;
        if (NewStatus != null) {
            i = NewStatus.hashCode();
        } else {
            i = 0;
        }
        i = (i4 + i) * 37;
        if (NewInfo != null) {
            i4 = NewInfo.hashCode();
        } else {
            i4 = 0;
        }
        i = (i4 + i) * 37;
        if (NewInfoEx != null) {
            i4 = NewInfoEx.hashCode();
        } else {
            i4 = 0;
        }
        i = (i4 + i) * 37;
        if (NewUniqueId != null) {
            i4 = NewUniqueId.hashCode();
        } else {
            i4 = 0;
        }
        i4 = (i4 + i) * 37;
        if (NewInfo2 != null) {
            i = NewInfo2.hashCode();
        } else {
            i = 0;
        }
        i = (i4 + i) * 37;
        if (RequestId != null) {
            i2 = RequestId.hashCode();
        }
        // The last field is added without a further multiply by 37.
        i3 = i + i2;
        this.hashCode = i3;
        return i3;
    }

    /**
     * Mutable builder; build() runs no required-field check, because the message has no required
     * fields.
     */
    public static final class Builder extends Message.Builder<ChangeUserInfo> {
        public ChangeUserInfo$ChangeSignature NewSignature;
        public ChangeUserInfo$ChangeInfo NewInfo;
        public ChangeUserInfo$ChangeInfo2 NewInfo2;
        public ChangeUserInfo$ChangeInfoEx NewInfoEx;
        public ChangeUserInfo$ChangeOnlineStatus NewStatus;
        public String NewUniqueId;
        public String RequestId;

        public final Builder NewSignature(ChangeUserInfo$ChangeSignature changeSignature) {
            this.NewSignature = changeSignature;
            return this;
        }

        public final Builder NewStatus(ChangeUserInfo$ChangeOnlineStatus changeOnlineStatus) {
            this.NewStatus = changeOnlineStatus;
            return this;
        }

        public final Builder NewInfo(ChangeUserInfo$ChangeInfo changeInfo) {
            this.NewInfo = changeInfo;
            return this;
        }

        public final Builder NewInfoEx(ChangeUserInfo$ChangeInfoEx changeInfoEx) {
            this.NewInfoEx = changeInfoEx;
            return this;
        }

        public final Builder NewUniqueId(String str) {
            this.NewUniqueId = str;
            return this;
        }

        public final Builder NewInfo2(ChangeUserInfo$ChangeInfo2 changeInfo2) {
            this.NewInfo2 = changeInfo2;
            return this;
        }

        public final Builder RequestId(String str) {
            this.RequestId = str;
            return this;
        }

        public Builder() {}

        /**
         * Passing null gives an empty builder; otherwise the field references are copied, and nested
         * messages are shared, not duplicated.
         */
        public Builder(ChangeUserInfo message) {
            super(message);
            if (message != null) {
                this.NewSignature = message.NewSignature;
                this.NewStatus = message.NewStatus;
                this.NewInfo = message.NewInfo;
                this.NewInfoEx = message.NewInfoEx;
                this.NewUniqueId = message.NewUniqueId;
                this.NewInfo2 = message.NewInfo2;
                this.RequestId = message.RequestId;
            }
        }

        @Override
        public final ChangeUserInfo build() {
            // Each call makes a new message from the builder's current values, so one builder can
            // yield several messages.
            return new ChangeUserInfo(this);
        }
    }
}
