/*
 * Wire protobuf message carrying a repeated list of banned-user records, each a nested BannedUser
 * message with three required int32 fields and an optional string name. Both types are built the
 * same way: callers fill a Builder's public fields or chain its setters, then build() hands the
 * builder to a constructor that calls super(builder) and stores the values in final fields. The
 * outer list passes through immutableCopyOf on the way in, while the nested record's fields are
 * stored as given. equals and hashCode look only at the declared fields, and hashCode caches its
 * result in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class BannedUserList extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Empty-list default for tag 1; the constructors do not substitute it and pass the given list
     * to immutableCopyOf instead.
     */
    public static final List<BannedUser> DEFAULT_BANNEDUSERS = Collections.emptyList();

    /**
     * Tag 1 is repeated, so on the wire each BannedUser is its own tag-1 entry, and list order
     * follows the order of those entries.
     */
    @ProtoField(label = REPEATED, tag = 1)
    public final List<BannedUser> BannedUsers;

    /**
     * Starts from a fresh, empty Builder, so no builder-held data rides along and only the list
     * matters.
     */
    public BannedUserList(List<BannedUser> BannedUsers) {
        this(new Builder(), BannedUsers);
    }

    private BannedUserList(Builder builder, List<BannedUser> BannedUsers) {
        super(builder);
        this.BannedUsers = immutableCopyOf(BannedUsers);
    }

    private BannedUserList(Builder builder) {
        // Delegating to the public constructor keeps the copy step in one place; super(builder) then
        // carries over the builder's extra data.
        this( builder, builder.BannedUsers);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BannedUserList)) {
            return false;
        }
        // Delegates to List.equals, so lists holding the same users in a different order are
        // unequal.
        return equals(BannedUsers, ((BannedUserList) other).BannedUsers);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field stays 0 until computed, so 0 means "not cached yet"; a list
        // whose hash really is 0 is recomputed on every call, with the same answer.
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1 here, while the nested record uses 0 for null fields; under
            // the List contract an empty list also hashes to 1.
            result = BannedUsers != null ? BannedUsers.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BannedUserList> {

        public List<BannedUser> BannedUsers;

        public Builder() {
        }

        /**
         * Takes the message's list reference as it is, and build() sends it through
         * immutableCopyOf again; a null message leaves an empty builder.
         */
        public Builder(BannedUserList message) {
            super(message);
            if (message == null) return;
            this.BannedUsers = message.BannedUsers;
        }

        /**
         * Replaces the whole list rather than appending to it, so pass the complete list.
         */
        public Builder BannedUsers(List<BannedUser> BannedUsers) {
            this.BannedUsers = BannedUsers;
            return this;
        }

        @Override
        public BannedUserList build() {
            return new BannedUserList(this);
        }
    }

    public static final class BannedUser extends Message {

        private static final long serialVersionUID = 0L;

        /**
         * The constructors store their arguments as given, so an unset record field stays null
         * instead of taking these defaults.
         */
        public static final Integer DEFAULT_USERID = 0;
        public static final Integer DEFAULT_EXPIRYDATE = 0;
        public static final Integer DEFAULT_ADMINID = 0;
        public static final String DEFAULT_USERNAME = "";

        /**
         * UserId, ExpiryDate and AdminId are REQUIRED, so build() rejects a builder where any of
         * them is null.
         */
        @ProtoField(tag = 1, type = INT32, label = REQUIRED)
        public final Integer UserId;

        @ProtoField(tag = 2, type = INT32, label = REQUIRED)
        public final Integer ExpiryDate;

        @ProtoField(tag = 3, type = INT32, label = REQUIRED)
        public final Integer AdminId;

        @ProtoField(tag = 4, type = STRING)
        public final String UserName;

        /**
         * Direct construction skips checkRequiredFields, so it can yield a record with null
         * required fields that build() would refuse.
         */
        public BannedUser(Integer UserId, Integer ExpiryDate, Integer AdminId, String UserName) {
            this(new Builder(), UserId, ExpiryDate, AdminId, UserName);
        }

        private BannedUser(Builder builder, Integer UserId, Integer ExpiryDate, Integer AdminId, String UserName) {
            super(builder);
            this.UserId = UserId;
            this.ExpiryDate = ExpiryDate;
            this.AdminId = AdminId;
            this.UserName = UserName;
        }

        /**
         * Package-private; Builder.build() calls it after the required-field check.
         */
        BannedUser(Builder builder) {
            this(builder, builder.UserId, builder.ExpiryDate, builder.AdminId, builder.UserName);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof BannedUser)) {
                return false;
            }
            BannedUser o = (BannedUser) other;
            // All four fields must match, including UserName, so the same user with and without a
            // name counts as two different records.
            return equals(UserId, o.UserId)
                    && equals(ExpiryDate, o.ExpiryDate)
                    && equals(AdminId, o.AdminId)
                    && equals(UserName, o.UserName);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = UserId != null ? UserId.hashCode() : 0;
                // Folds with a multiplier of 37; for example UserId 1, ExpiryDate 2, AdminId 3 and
                // UserName null gives ((1*37+2)*37+3)*37+0 = 53502.
                result = result * 37 + (ExpiryDate != null ? ExpiryDate.hashCode() : 0);
                result = result * 37 + (AdminId != null ? AdminId.hashCode() : 0);
                result = result * 37 + (UserName != null ? UserName.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<BannedUser> {

            public Integer UserId;
            public Integer ExpiryDate;
            public Integer AdminId;
            public String UserName;

            public Builder() {
            }

            /**
             * Copies all four fields so one can be changed and the record rebuilt; a null message
             * leaves an empty builder.
             */
            public Builder(BannedUser message) {
                super(message);
                if (message == null) return;
                this.UserId = message.UserId;
                this.ExpiryDate = message.ExpiryDate;
                this.AdminId = message.AdminId;
                this.UserName = message.UserName;
            }

            public Builder UserId(Integer UserId) {
                this.UserId = UserId;
                return this;
            }

            public Builder ExpiryDate(Integer ExpiryDate) {
                this.ExpiryDate = ExpiryDate;
                return this;
            }

            public Builder AdminId(Integer AdminId) {
                this.AdminId = AdminId;
                return this;
            }

            public Builder UserName(String UserName) {
                this.UserName = UserName;
                return this;
            }

            @Override
            public BannedUser build() {
                // Must run before construction, since the constructor itself checks nothing; a
                // missing UserId, ExpiryDate or AdminId fails here rather than yielding a
                // half-filled record.
                checkRequiredFields();
                return new BannedUser(this);
            }
        }
    }
}
