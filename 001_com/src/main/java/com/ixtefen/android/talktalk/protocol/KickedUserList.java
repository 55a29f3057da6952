/*
 * Defines a Wire protocol-buffer message that holds a required sub-channel id and a repeated list
 * of kicked-user records. Each record is itself an embedded message with three required ints:
 * UserId, ExpiryDate and AdminId. Both message types are immutable and are made in one of two
 * ways: the public all-field constructors, or a nested Builder whose build() checks the required
 * fields and then hands itself to the package-private builder constructor. equals compares field
 * by field, and hashCode is computed on first use and cached in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class KickedUserList extends Message {
    /**
     * An unset field stays null, because no constructor in this class substitutes these DEFAULT_
     * constants.
     */
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final List<KickedUser> DEFAULT_KICKEDUSERS = Collections.emptyList();
    private static final long serialVersionUID = 0;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer SubChannelId;

    @ProtoField(label = Message.Label.REPEATED, tag = 2)
    public final List<KickedUser> KickedUsers;

    /**
     * The fresh Builder exists only to satisfy the base constructor, and the field values come
     * from the arguments. No required-field check runs on this path, so a null SubChannelId is
     * accepted.
     */
    public KickedUserList(Integer SubChannelId, List<KickedUser> KickedUsers) {
        this(new Builder(), SubChannelId, KickedUsers);
    }

    private KickedUserList(Builder builder, Integer SubChannelId, List<KickedUser> KickedUsers) {
        super(builder);
        this.SubChannelId = SubChannelId;
        // The list goes through immutableCopyOf, so later changes to the caller's or the builder's
        // list do not reach this message.
        this.KickedUsers = immutableCopyOf(KickedUsers);
    }

    KickedUserList(Builder builder) {
        this(builder, builder.SubChannelId, builder.KickedUsers);
    }

    public static final class KickedUser extends Message {

        public static final Integer DEFAULT_USERID = 0;
        public static final Integer DEFAULT_EXPIRYDATE = 0;
        public static final Integer DEFAULT_ADMINID = 0;
        private static final long serialVersionUID = 0;
        @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.INT32)
        public final Integer UserId;
        @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.INT32)
        public final Integer ExpiryDate;
        @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.INT32)
        public final Integer AdminId;

        public KickedUser(Integer UserId, Integer ExpiryDate, Integer AdminId) {
            this(new Builder(), UserId, ExpiryDate, AdminId);
        }

        private KickedUser(Builder builder, Integer UserId, Integer ExpiryDate, Integer AdminId) {
            super(builder);
            this.UserId = UserId;
            this.ExpiryDate = ExpiryDate;
            this.AdminId = AdminId;
        }

        KickedUser(Builder builder) {
            this(builder, builder.UserId, builder.ExpiryDate, builder.AdminId);
        }

        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof KickedUser)) {
                return false;
            }
            KickedUser other = (KickedUser) object;
            return equals(this.UserId, other.UserId)
                    && equals(this.ExpiryDate, other.ExpiryDate)
                    && equals(this.AdminId, other.AdminId);
        }

        public final int hashCode() {
            // The cached value 0 means "not yet computed". For example, UserId 5, ExpiryDate 10
            // and AdminId 2 give 5*37+10 = 195, then 195*37+2 = 7217. A record whose hash works
            // out to 0, such as all three fields 0, is recomputed on every call.
            int result = hashCode;
            if (result == 0) {
                result = this.UserId != null ? this.UserId.hashCode() : 0;
                result = result * 37 + (this.ExpiryDate != null ? this.ExpiryDate.hashCode() : 0);
                result = result * 37 + (this.AdminId != null ? this.AdminId.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<KickedUser> {
            public Integer UserId;
            public Integer ExpiryDate;
            public Integer AdminId;

            public Builder() {
            }

            public Builder(KickedUser message) {
                super(message);
                if (message != null) {
                    this.UserId = message.UserId;
                    this.ExpiryDate = message.ExpiryDate;
                    this.AdminId = message.AdminId;
                }
            }

            public final Builder UserId(Integer value) {
                this.UserId = value;
                return this;
            }

            public final Builder ExpiryDate(Integer value) {
                this.ExpiryDate = value;
                return this;
            }

            public final Builder AdminId(Integer value) {
                this.AdminId = value;
                return this;
            }

            @Override
            public final KickedUser build() {
                // This rejects the builder if any of the three REQUIRED fields is still null, so
                // unlike the public constructor this path never yields a null field.
                checkRequiredFields();
                return new KickedUser(this);
            }
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof KickedUserList)) {
            return false;
        }
        KickedUserList other = (KickedUserList) object;
        // equals(a, b) is the inherited null-safe helper. The lists compare element by element, in
        // order, using KickedUser.equals.
        return equals(this.SubChannelId, other.SubChannelId)
                && equals(this.KickedUsers, other.KickedUsers);
    }

    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.SubChannelId != null ? this.SubChannelId.hashCode() : 0;
            // A null list adds 1 rather than 0, which matches the hash of an empty List. So
            // SubChannelId 3 with no kicked users hashes to 3*37+1 = 112 either way.
            result = result * 37 + (this.KickedUsers != null ? this.KickedUsers.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<KickedUserList> {
        public Integer SubChannelId;
        public List<KickedUser> KickedUsers;

        public Builder() {
        }

        public Builder(KickedUserList message) {
            super(message);
            if (message != null) {
                this.SubChannelId = message.SubChannelId;
                // copyOf gives the builder its own copy of the list, so editing it before build()
                // leaves the source message alone.
                this.KickedUsers = copyOf(message.KickedUsers);
            }
        }

        public final Builder SubChannelId(Integer value) {
            this.SubChannelId = value;
            return this;
        }

        public final Builder KickedUsers(List<KickedUser> value) {
            // checkForNulls rejects a list that holds a null element here, when it is set, rather
            // than at build().
            this.KickedUsers = checkForNulls(value);
            return this;
        }

        @Override
        public final KickedUserList build() {
            checkRequiredFields();
            return new KickedUserList(this);
        }
    }
}
