/*
 * Defines an immutable Wire protocol-buffer message made of up to seven optional parts: five
 * nested sub-messages and two strings. Each class here, the outer one and its five nested ones, is
 * made through a mutable Builder. The Builder's chained setters fill public fields, and build()
 * hands the Builder to a package-private constructor that copies them into final fields. equals
 * and hashCode work field by field, and hashCode stores its result in the hashCode field inherited
 * from Message so that later calls reuse it. Only ChangeOnlineStatus has a required field, so its
 * build() is the only one here that checks required fields before constructing.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import Auth.Buddy.Common.PresenceStatus;
import com.squareup.wire.ByteString;

/**
 * Top-level message; every field is optional, so any mix of sub-messages may be set and unset ones
 * stay null.
 */
public final class ChangeUserInfo extends Message {
    /**
     * Default constants are separate from the fields: a field left unset on the Builder is null on
     * the message, not this value.
     */
    public static final String DEFAULT_NEWUNIQUEID = "";
    public static final String DEFAULT_REQUESTID = "";
    /**
     * The tag numbers, not the field names or declaration order, identify each field on the wire,
     * so changing a tag breaks exchange with peers that still use the old number.
     */
    @ProtoField(tag = 1)
    public final ChangeSignature NewSignature;
    @ProtoField(tag = 2)
    public final ChangeOnlineStatus NewStatus;
    @ProtoField(tag = 3)
    public final ChangeInfo NewInfo;
    @ProtoField(tag = 4)
    public final ChangeInfoEx NewInfoEx;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String NewUniqueId;
    @ProtoField(tag = 6)
    public final ChangeInfo2 NewInfo2;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String RequestId;

    /**
     * Copies references from the builder, so setting Builder fields after build() does not change
     * an already built message.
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

    /**
     * Two messages are equal when all seven fields match pairwise through Message's two-argument
     * equals helper; any mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChangeUserInfo)) {
            return false;
        }
        ChangeUserInfo changeUserInfo = (ChangeUserInfo) obj;
        if (equals(NewSignature, changeUserInfo.NewSignature) && equals(NewStatus, changeUserInfo.NewStatus) && equals(NewInfo, changeUserInfo.NewInfo) && equals(NewInfoEx, changeUserInfo.NewInfoEx) && equals(NewUniqueId, changeUserInfo.NewUniqueId) && equals(NewInfo2, changeUserInfo.NewInfo2) && equals(RequestId, changeUserInfo.RequestId)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the seven field hashes as (((((h1*37+h2)*37+h3)*37+h4)*37+h5)*37+h6)*37+h7, with 0 for
     * a null field. Example: only RequestId set to "a" gives 0 at every step and then 97.
     */
    @Override
    public final int hashCode() {
        int i;
        int i2 = 0;
        // A cached value of 0 means not yet computed, so a message whose hash really is 0, such as
        // one with every field null, is recomputed on each call.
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
        // Adding 0 is only the empty starting value; the running total is multiplied by 37 before
        // each next field is added.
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
        // This step stores the running total in i4 rather than i, and the next step reads it from
        // i4, so the two variables alternate as accumulator.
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
        // RequestId's hash, or 0 when it is null, is added last without a further multiply.
        i3 = i + i2;
        this.hashCode = i3;
        return i3;
    }

    /**
     * Mutable and not synchronized; build() may be called again after more setters to produce a
     * different message.
     */
    public static final class Builder extends Message.Builder<ChangeUserInfo> {
        public ChangeSignature NewSignature;
        public ChangeInfo NewInfo;
        public ChangeInfo2 NewInfo2;
        public ChangeInfoEx NewInfoEx;
        public ChangeOnlineStatus NewStatus;
        public String NewUniqueId;
        public String RequestId;

        public final Builder NewSignature(ChangeSignature changeSignature) {
            this.NewSignature = changeSignature;
            return this;
        }

        public final Builder NewStatus(ChangeOnlineStatus changeOnlineStatus) {
            this.NewStatus = changeOnlineStatus;
            return this;
        }

        public final Builder NewInfo(ChangeInfo changeInfo) {
            this.NewInfo = changeInfo;
            return this;
        }

        public final Builder NewInfoEx(ChangeInfoEx changeInfoEx) {
            this.NewInfoEx = changeInfoEx;
            return this;
        }

        public final Builder NewUniqueId(String str) {
            this.NewUniqueId = str;
            return this;
        }

        public final Builder NewInfo2(ChangeInfo2 changeInfo2) {
            this.NewInfo2 = changeInfo2;
            return this;
        }

        public final Builder RequestId(String str) {
            this.RequestId = str;
            return this;
        }

        public Builder() {}

        /**
         * Seeds a builder from an existing message so a changed copy can be built; a null message
         * leaves every field null.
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

        /**
         * No required-field check here because none of the top-level fields is marked REQUIRED.
         */
        @Override
        public final ChangeUserInfo build() {
            return new ChangeUserInfo(this);
        }
    }

    /**
     * Nested message pairing a required PresenceStatus with an optional memo string.
     */
    public static final class ChangeOnlineStatus extends Message {
        public static final String DEFAULT_MEMO = "";
        /**
         * OFFLINE is only the published default; a builder with Status unset cannot build at all.
         */
        public static final PresenceStatus DEFAULT_STATUS = PresenceStatus.OFFLINE;
        @ProtoField(tag = 2, type = Message.Datatype.STRING)
        public final String Memo;
        /**
         * REQUIRED means build() fails when Status is still null.
         */
        @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.ENUM)
        public final PresenceStatus Status;

        ChangeOnlineStatus(Builder builder) {
            super(builder);
            this.Status = builder.Status;
            this.Memo = builder.Memo;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChangeOnlineStatus)) {
                return false;
            }
            ChangeOnlineStatus changeOnlineStatus = (ChangeOnlineStatus) obj;
            if (equals(this.Status, changeOnlineStatus.Status) && equals(this.Memo, changeOnlineStatus.Memo)) {
                return true;
            }
            return false;
        }

        /**
         * Hash is Status hash * 37 + Memo hash, with 0 for null. Example: Status null and Memo "a"
         * gives 0*37 + 97 = 97.
         */
        @Override
        public final int hashCode() {
            int i = this.hashCode;
            if (i == 0) {
                int i2;
                i = (this.Status != null ? this.Status.hashCode() : 0) * 37;
                if (this.Memo != null) {
                    i2 = this.Memo.hashCode();
                } else {
                    i2 = 0;
                }
                i += i2;
                this.hashCode = i;
            }
            return i;
        }

        public static final class Builder extends Message.Builder<ChangeOnlineStatus> {
            public String Memo;
            public PresenceStatus Status;

            public final Builder Status(PresenceStatus presenceStatus) {
                this.Status = presenceStatus;
                return this;
            }

            public final Builder Memo(String str) {
                this.Memo = str;
                return this;
            }

            public Builder() {}

            public Builder(ChangeOnlineStatus message) {
                super(message);
                if (message != null) {
                    this.Status = message.Status;
                    this.Memo = message.Memo;
                }
            }

            @Override
            public final ChangeOnlineStatus build() {
                // Must run before the constructor: Wire's checkRequiredFields throws
                // IllegalStateException naming the missing field, which keeps a message without
                // Status from being created.
                checkRequiredFields();
                return new ChangeOnlineStatus(this);
            }
        }
    }

    /**
     * Nested message wrapping a single optional byte string.
     */
    public static final class ChangeSignature extends Message {
        public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;
        @ProtoField(tag = 1, type = Message.Datatype.BYTES)
        public final ByteString Signature;

        ChangeSignature(Builder builder) {
            super(builder);
            this.Signature = builder.Signature;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChangeSignature)) {
                return false;
            }
            return equals(this.Signature, ((ChangeSignature) obj).Signature);
        }

        /**
         * The hash is the ByteString's own hash, or 0 when unset; 0 is not cached, so an unset
         * Signature is rehashed on each call.
         */
        @Override
        public final int hashCode() {
            int i = this.hashCode;
            if (i != 0) {
                return i;
            }
            i = this.Signature != null ? this.Signature.hashCode() : 0;
            this.hashCode = i;
            return i;
        }

        public static final class Builder extends Message.Builder<ChangeSignature> {
            public ByteString Signature;

            public final Builder Signature(ByteString byteString) {
                this.Signature = byteString;
                return this;
            }

            public Builder() {}

            public Builder(ChangeSignature message) {
                super(message);
                if (message != null) {
                    this.Signature = message.Signature;
                }
            }

            @Override
            public final ChangeSignature build() {
                return new ChangeSignature(this);
            }
        }
    }

    /**
     * Nested message of three optional int32 values. Tags run Gender 1, BirthDay 2, Relationship 3
     * regardless of declaration order.
     */
    public static final class ChangeInfoEx extends Message {
        public static final Integer DEFAULT_BIRTHDAY = Integer.valueOf(0);
        public static final Integer DEFAULT_GENDER = Integer.valueOf(0);
        public static final Integer DEFAULT_RELATIONSHIP = Integer.valueOf(0);
        @ProtoField(tag = 2, type = Message.Datatype.INT32)
        public final Integer BirthDay;
        @ProtoField(tag = 1, type = Message.Datatype.INT32)
        public final Integer Gender;
        @ProtoField(tag = 3, type = Message.Datatype.INT32)
        public final Integer Relationship;

        ChangeInfoEx(Builder builder) {
            super(builder);
            this.Gender = builder.Gender;
            this.BirthDay = builder.BirthDay;
            this.Relationship = builder.Relationship;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChangeInfoEx)) {
                return false;
            }
            ChangeInfoEx changeInfoEx = (ChangeInfoEx) obj;
            if (equals(this.Gender, changeInfoEx.Gender) && equals(this.BirthDay, changeInfoEx.BirthDay) && equals(this.Relationship, changeInfoEx.Relationship)) {
                return true;
            }
            return false;
        }

        /**
         * Folds Gender, BirthDay and Relationship in tag order. Example: 1, 2 and 3 give
         * (1*37+2)*37+3 = 1446; i and i2 swap roles halfway through.
         */
        @Override
        public final int hashCode() {
            int i = this.hashCode;
            if (i == 0) {
                int i2;
                i = (this.Gender != null ? this.Gender.hashCode() : 0) * 37;
                if (this.BirthDay != null) {
                    i2 = this.BirthDay.hashCode();
                } else {
                    i2 = 0;
                }
                i2 = (i + i2) * 37;
                if (this.Relationship != null) {
                    i = this.Relationship.hashCode();
                } else {
                    i = 0;
                }
                i += i2;
                this.hashCode = i;
            }
            return i;
        }

        public static final class Builder extends Message.Builder<ChangeInfoEx> {
            public Integer BirthDay;
            public Integer Gender;
            public Integer Relationship;

            public final Builder Gender(Integer num) {
                this.Gender = num;
                return this;
            }

            public final Builder BirthDay(Integer num) {
                this.BirthDay = num;
                return this;
            }

            public final Builder Relationship(Integer num) {
                this.Relationship = num;
                return this;
            }

            public Builder() {}

            public Builder(ChangeInfoEx message) {
                super(message);
                if (message != null) {
                    this.Gender = message.Gender;
                    this.BirthDay = message.BirthDay;
                    this.Relationship = message.Relationship;
                }
            }

            @Override
            public final ChangeInfoEx build() {
                return new ChangeInfoEx(this);
            }
        }
    }

    /**
     * Nested message holding two optional byte strings, IconList under tag 1 and ExtraInfo under
     * tag 2.
     */
    public static final class ChangeInfo2 extends Message {
        public static final ByteString DEFAULT_EXTRAINFO = ByteString.EMPTY;
        public static final ByteString DEFAULT_ICONLIST = ByteString.EMPTY;
        @ProtoField(tag = 2, type = Message.Datatype.BYTES)
        public final ByteString ExtraInfo;
        @ProtoField(tag = 1, type = Message.Datatype.BYTES)
        public final ByteString IconList;

        ChangeInfo2(Builder builder) {
            super(builder);
            this.IconList = builder.IconList;
            this.ExtraInfo = builder.ExtraInfo;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChangeInfo2)) {
                return false;
            }
            ChangeInfo2 changeInfo2 = (ChangeInfo2) obj;
            if (equals(this.IconList, changeInfo2.IconList) && equals(this.ExtraInfo, changeInfo2.ExtraInfo)) {
                return true;
            }
            return false;
        }

        /**
         * Hash is IconList hash * 37 + ExtraInfo hash, with 0 for an unset field, cached only when
         * nonzero.
         */
        @Override
        public final int hashCode() {
            int i = this.hashCode;
            if (i == 0) {
                int i2;
                i = (this.IconList != null ? this.IconList.hashCode() : 0) * 37;
                if (this.ExtraInfo != null) {
                    i2 = this.ExtraInfo.hashCode();
                } else {
                    i2 = 0;
                }
                i += i2;
                this.hashCode = i;
            }
            return i;
        }

        public static final class Builder extends Message.Builder<ChangeInfo2> {
            public ByteString ExtraInfo;
            public ByteString IconList;

            public final Builder IconList(ByteString byteString) {
                this.IconList = byteString;
                return this;
            }

            public final Builder ExtraInfo(ByteString byteString) {
                this.ExtraInfo = byteString;
                return this;
            }

            public Builder() {}

            public Builder(ChangeInfo2 message) {
                super(message);
                if (message != null) {
                    this.IconList = message.IconList;
                    this.ExtraInfo = message.ExtraInfo;
                }
            }

            @Override
            public final ChangeInfo2 build() {
                return new ChangeInfo2(this);
            }
        }
    }

    /**
     * Nested message of five optional fields: two strings, two int64 values and one int32.
     */
    public static final class ChangeInfo extends Message {
        public static final Long DEFAULT_COVER = Long.valueOf(0);
        public static final String DEFAULT_DESCRIPTION = "";
        public static final Long DEFAULT_ICON = Long.valueOf(0);
        public static final String DEFAULT_NICKNAME = "";
        public static final Integer DEFAULT_OPTION = Integer.valueOf(0);
        @ProtoField(tag = 4, type = Message.Datatype.INT64)
        public final Long Cover;
        @ProtoField(tag = 5, type = Message.Datatype.STRING)
        public final String Description;
        @ProtoField(tag = 2, type = Message.Datatype.INT64)
        public final Long Icon;
        @ProtoField(tag = 1, type = Message.Datatype.STRING)
        public final String Nickname;
        @ProtoField(tag = 3, type = Message.Datatype.INT32)
        public final Integer Option;

        ChangeInfo(Builder builder) {
            super(builder);
            this.Nickname = builder.Nickname;
            this.Icon = builder.Icon;
            this.Option = builder.Option;
            this.Cover = builder.Cover;
            this.Description = builder.Description;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ChangeInfo)) {
                return false;
            }
            ChangeInfo changeInfo = (ChangeInfo) obj;
            if (equals(this.Nickname, changeInfo.Nickname) && equals(this.Icon, changeInfo.Icon) && equals(this.Option, changeInfo.Option) && equals(this.Cover, changeInfo.Cover) && equals(this.Description, changeInfo.Description)) {
                return true;
            }
            return false;
        }

        /**
         * Folds Nickname, Icon, Option, Cover and Description in that order with multiplier 37.
         * The local named hashCode shadows the inherited field only inside this method; the field
         * is written through this.hashCode.
         */
        @Override
        public final int hashCode() {
            int i = this.hashCode;
            if (i != 0) {
                return i;
            }
            int i2;
            int hashCode = (((this.Nickname != null ? this.Nickname.hashCode() : 0) * 37) + (this.Icon != null ? this.Icon.hashCode() : 0)) * 37;
            if (this.Option != null) {
                i2 = this.Option.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (hashCode + i2) * 37;
            if (this.Cover != null) {
                hashCode = this.Cover.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (i2 + hashCode) * 37;
            if (this.Description != null) {
                // When Description is null, i is still 0 from the cache check above, so 0 is
                // added.
                i = this.Description.hashCode();
            }
            i = hashCode + i;
            this.hashCode = i;
            return i;
        }

        public static final class Builder extends Message.Builder<ChangeInfo> {
            public Long Cover;
            public String Description;
            public Long Icon;
            public String Nickname;
            public Integer Option;

            public final Builder Nickname(String str) {
                this.Nickname = str;
                return this;
            }

            public final Builder Icon(Long l) {
                this.Icon = l;
                return this;
            }

            public final Builder Option(Integer num) {
                this.Option = num;
                return this;
            }

            public final Builder Cover(Long l) {
                this.Cover = l;
                return this;
            }

            public final Builder Description(String str) {
                this.Description = str;
                return this;
            }

            public Builder() {}

            public Builder(ChangeInfo message) {
                super(message);
                if (message != null) {
                    this.Nickname = message.Nickname;
                    this.Icon = message.Icon;
                    this.Option = message.Option;
                    this.Cover = message.Cover;
                    this.Description = message.Description;
                }
            }

            @Override
            public final ChangeInfo build() {
                return new ChangeInfo(this);
            }
        }
    }
}
