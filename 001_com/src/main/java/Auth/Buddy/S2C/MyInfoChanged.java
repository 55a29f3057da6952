/*
 * Immutable Wire message pairing a required user id with a required nested MyInfo record and an
 * optional request id. MyInfo groups user-detail messages of types UserInfo and UserInfo2, a
 * UserStatusInfo, raw signature bytes and a unique id string, all optional, and is built by its
 * own nested Builder, whose build makes no required-field check. MyInfoChanged itself is built
 * only through MyInfoChanged$Builder. Both classes compare every field for equality and cache
 * their hash in the inherited hashCode field.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.squareup.wire.ByteString;

public final class MyInfoChanged extends Message {
    /**
     * These defaults are fallbacks for callers; the constructor stores builder values as they are,
     * so an absent RequestId stays null, and Info has no default at all.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);

    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 1,
            type = Message.Datatype.INT32
    )
    public final Integer UserId;
    /**
     * This field has no type element, and because it is REQUIRED, build fails while it is null.
     */
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 2
    )
    public final MyInfo Info;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.STRING
    )
    public final String RequestId;

    /**
     * Package-private, so values arrive only through MyInfoChanged$Builder.build after its
     * required-field check.
     */
    MyInfoChanged(MyInfoChanged$Builder builder) {
        super(builder);
        this.UserId = builder.UserId;
        this.Info = builder.Info;
        this.RequestId = builder.RequestId;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        } else if(!(object instanceof MyInfoChanged)) {
            return false;
        } else {
            MyInfoChanged message = (MyInfoChanged)object;
            return this.equals(this.UserId, message.UserId) && this.equals(this.Info, message.Info) && this.equals(this.RequestId, message.RequestId);
        }
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        // Worked example: UserId 7 with Info and RequestId null gives (7*37+0)*37+0 = 9583; a
        // result of 0 is never cached and is recomputed on every call.
        if(i == 0) {
            i = ((i = (this.UserId != null?this.UserId.hashCode():0) * 37 + (this.Info != null?this.Info.hashCode():0)) * 37 + (this.RequestId != null?this.RequestId.hashCode():0));
            this.hashCode = i;
        }

        return i;
    }

    public static final class MyInfo extends Message {
        public static final String DEFAULT_UNIQUEID = "";
        /**
         * DEFAULT_SIGNATURE is the zero-length ByteString; like the other defaults, the
         * constructor does not apply it.
         */
        public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;

        /**
         * Inside MyInfo, the field UserInfo shares its name with the type UserInfo; Java prefers
         * the variable when a simple name is ambiguous, so a qualified name such as UserInfo.x
         * here resolves to this field, not the type. The same holds for UserInfo2.
         */
        @ProtoField(
                tag = 1
        )
        public final UserInfo UserInfo;
        @ProtoField(
                tag = 2
        )
        public final UserStatusInfo StatusInfo;
        /**
         * Signature bytes are stored as given under tag 3; nothing in this class verifies or
         * interprets them.
         */
        @ProtoField(
                tag = 3,
                type = Message.Datatype.BYTES
        )
        public final ByteString Signature;
        @ProtoField(
                tag = 4,
                type = Message.Datatype.STRING
        )
        public final String UniqueId;
        @ProtoField(
                tag = 5
        )
        public final UserInfo2 UserInfo2;

        MyInfo(Builder builder) {
            super(builder);
            this.UserInfo = builder.UserInfo;
            this.StatusInfo = builder.StatusInfo;
            this.Signature = builder.Signature;
            this.UniqueId = builder.UniqueId;
            this.UserInfo2 = builder.UserInfo2;
        }

        @Override
        public final boolean equals(Object object) {
            if(object == this) {
                return true;
            } else {
                if(object instanceof MyInfo) {
                    MyInfo message = (MyInfo)object;
                    // Compares all five fields in declaration order and stops at the first
                    // mismatch, so two MyInfo records that differ only in Signature are unequal.
                    return this.equals(this.UserInfo, message.UserInfo) && this.equals(this.StatusInfo, message.StatusInfo) && this.equals(this.Signature, message.Signature) && this.equals(this.UniqueId, message.UniqueId) && this.equals(this.UserInfo2, message.UserInfo2);
                } else {
                    return false;
                }
            }
        }

        @Override
        public final int hashCode() {
            int i = this.hashCode;
            if(i == 0) {
                // This is the same 37-based left fold over the five field hashes with null
                // counting 0; a record with every field null hashes to 0 and is recomputed on each
                // call.
                i = ((i = ((i = (this.UserInfo != null?this.UserInfo.hashCode():0) * 37 + (this.StatusInfo != null?this.StatusInfo.hashCode():0)) * 37 + (this.Signature != null?this.Signature.hashCode():0)) * 37 + (this.UniqueId != null?this.UniqueId.hashCode():0)) * 37 + (this.UserInfo2 != null?this.UserInfo2.hashCode():0));
                this.hashCode = i;
            }

            return i;
        }

        /**
         * MyInfo has no REQUIRED fields, so build runs no check, and an untouched Builder produces
         * a MyInfo with every field null.
         */
        public static final class Builder extends Message.Builder<MyInfo> {
            public UserInfo UserInfo;
            public UserStatusInfo StatusInfo;
            public ByteString Signature;
            public String UniqueId;
            public UserInfo2 UserInfo2;

            public Builder() {
            }

            public Builder(MyInfo message) {
                super(message);
                if(message != null) {
                    this.UserInfo = message.UserInfo;
                    this.StatusInfo = message.StatusInfo;
                    this.Signature = message.Signature;
                    this.UniqueId = message.UniqueId;
                    this.UserInfo2 = message.UserInfo2;
                }

            }

            public final Builder UserInfo(UserInfo UserInfo) {
                this.UserInfo = UserInfo;
                return this;
            }

            public final Builder StatusInfo(UserStatusInfo StatusInfo) {
                this.StatusInfo = StatusInfo;
                return this;
            }

            public final Builder Signature(ByteString Signature) {
                this.Signature = Signature;
                return this;
            }

            public final Builder UniqueId(String UniqueId) {
                this.UniqueId = UniqueId;
                return this;
            }

            public final Builder UserInfo2(UserInfo2 UserInfo2) {
                this.UserInfo2 = UserInfo2;
                return this;
            }

            @Override
            public final MyInfo build() {
                return new MyInfo(this);
            }
        }
    }
}
