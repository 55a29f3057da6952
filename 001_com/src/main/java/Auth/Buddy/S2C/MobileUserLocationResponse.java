/*
 * Immutable Wire protocol-buffer message carrying a required action string, a request id, an
 * opaque byte cursor and two repeated lists of per-user entries, one with float latitude and
 * longitude fields and one with unsigned 64-bit integer ones. Each of the three message classes is
 * created only through its builder (MobileUserLocationResponse$Builder for the outer one, the
 * nested Builder classes for the entries), whose build checks REQUIRED fields before calling the
 * package-private constructor. Equality compares every field, and each class caches its hash in
 * the inherited hashCode field on first use.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MobileUserLocationResponse extends Message {
    /**
     * The DEFAULT_ constants are fallback values for callers reading absent fields; the
     * constructor never applies them, so an unset field stays null.
     */
    public static final String DEFAULT_ACTION = "";
    public static final List<MobileUserLocationInfo> DEFAULT_USER = Collections.emptyList();
    public static final String DEFAULT_REQUESTID = "";
    /**
     * DEFAULT_CURSOR and DEFAULT_CRYPTOUSER are final but not assigned inline; the static block at
     * the end of the class must assign each exactly once for the class to compile.
     */
    public static final ByteString DEFAULT_CURSOR;
    public static final List<MobileUserLocationCryptoInfo> DEFAULT_CRYPTOUSER;

    /**
     * Action is tag 1 and REQUIRED: the builder's build refuses to create a message while it is
     * null.
     */
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 1,
            type = Message.Datatype.STRING
    )
    public final String Action;
    @ProtoField(
            label = Message.Label.REPEATED,
            tag = 2
    )
    public final List<MobileUserLocationInfo> User;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.STRING
    )
    public final String RequestId;
    /**
     * Cursor holds raw bytes under tag 4; nothing in this class interprets them, they are only
     * stored, compared and hashed.
     */
    @ProtoField(
            tag = 4,
            type = Message.Datatype.BYTES
    )
    public final ByteString Cursor;
    /**
     * Tag 5 entries use integer coordinates and are kept in a separate list from User, so one
     * response can carry both kinds of entry.
     */
    @ProtoField(
            label = Message.Label.REPEATED,
            tag = 5
    )
    public final List<MobileUserLocationCryptoInfo> CryptoUser;

    MobileUserLocationResponse(MobileUserLocationResponse$Builder builder) {
        super(builder);
        this.Action = builder.Action;
        // Lists pass through immutableCopyOf while the other fields are assigned directly; strings
        // and ByteString are immutable, so only the lists need this step.
        this.User = immutableCopyOf(builder.User);
        this.RequestId = builder.RequestId;
        this.Cursor = builder.Cursor;
        this.CryptoUser = immutableCopyOf(builder.CryptoUser);
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        } else {
            // Because the class is final, instanceof accepts only this exact type; fields are then
            // compared in declaration order and && stops at the first mismatch.
            if(object instanceof MobileUserLocationResponse) {
                MobileUserLocationResponse message = (MobileUserLocationResponse)object;
                return this.equals(this.Action, message.Action) && this.equals(this.User, message.User) && this.equals(this.RequestId, message.RequestId) && this.equals(this.Cursor, message.Cursor) && this.equals(this.CryptoUser, message.CryptoUser);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        // Zero marks the hash as not yet computed, so a message whose hash really is 0 (for
        // example, all fields null) recomputes it on every call.
        if(i == 0) {
            // The nested assignments to i just hold partial results: each step multiplies by 37
            // and adds the next field's hash, with null counting 0; for example, Action "" (hash
            // 0), an empty User list (hash 1) and the rest null give 0*37+1 = 1, then three more
            // *37 steps adding 0, giving 50653.
            i = (((i = ((i = this.Action != null?this.Action.hashCode():0) * 37 + (this.User != null?this.User.hashCode():0)) * 37 + (this.RequestId != null?this.RequestId.hashCode():0)) * 37 + (this.Cursor != null?this.Cursor.hashCode():0)) * 37 + (this.CryptoUser != null?this.CryptoUser.hashCode():0));
            this.hashCode = i;
        }

        return i;
    }

    static {
        // Runs once at class initialization; ByteString.EMPTY is the zero-length cursor default.
        DEFAULT_CURSOR = ByteString.EMPTY;
        DEFAULT_CRYPTOUSER = Collections.emptyList();
    }

    /**
     * Entry type whose coordinates are UINT64 carried in Long fields, so values above
     * Long.MAX_VALUE read back as negative longs; TimeInterval is UINT32 in an Integer and
     * likewise turns negative above Integer.MAX_VALUE. Only UserId is REQUIRED.
     */
    public static final class MobileUserLocationCryptoInfo extends Message {
        public static final Integer DEFAULT_USERID = Integer.valueOf(0);
        public static final Long DEFAULT_LATITUDE = Long.valueOf(0L);
        public static final Long DEFAULT_LONGITUDE = Long.valueOf(0L);
        public static final Integer DEFAULT_TIMEINTERVAL = Integer.valueOf(0);

        @ProtoField(
                label = Message.Label.REQUIRED,
                tag = 1,
                type = Message.Datatype.INT32
        )
        public final Integer UserId;
        @ProtoField(
                tag = 2,
                type = Message.Datatype.UINT64
        )
        public final Long Latitude;
        @ProtoField(
                tag = 3,
                type = Message.Datatype.UINT64
        )
        public final Long Longitude;
        @ProtoField(
                tag = 4,
                type = Message.Datatype.UINT32
        )
        public final Integer TimeInterval;

        /**
         * Package-private, so instances come only from Builder.build after its required-field
         * check; every field is taken straight from the builder.
         */
        MobileUserLocationCryptoInfo(Builder builder) {
            super(builder);
            this.UserId = builder.UserId;
            this.Latitude = builder.Latitude;
            this.Longitude = builder.Longitude;
            this.TimeInterval = builder.TimeInterval;
        }

        @Override
        public final boolean equals(Object object) {
            if(object == this) {
                return true;
            } else {
                if(object instanceof MobileUserLocationCryptoInfo) {
                    MobileUserLocationCryptoInfo message = (MobileUserLocationCryptoInfo)object;
                    return this.equals(this.UserId, message.UserId) && this.equals(this.Latitude, message.Latitude) && this.equals(this.Longitude, message.Longitude) && this.equals(this.TimeInterval, message.TimeInterval);
                } else {
                    return false;
                }
            }
        }

        @Override
        public final int hashCode() {
            int i = this.hashCode;
            // Same 37-based fold as the outer class, where Long contributes (int)(v ^ (v >>> 32));
            // for example, UserId 5 with the other three fields null gives ((5*37+0)*37+0)*37+0 =
            // 253265.
            if(i == 0) {
                i = (this.UserId != null?this.UserId.hashCode():0) * 37 + (this.Latitude != null?this.Latitude.hashCode():0);
                i = i * 37 + (this.Longitude != null?this.Longitude.hashCode():0);
                i = i * 37 + (this.TimeInterval != null?this.TimeInterval.hashCode():0);
                this.hashCode = i;
            }

            return i;
        }

        /**
         * Fields are public, so they can be set directly as well as through the chained setters;
         * build still checks that UserId is set.
         */
        public static final class Builder extends Message.Builder<MobileUserLocationCryptoInfo> {
            public Integer UserId;
            public Long Latitude;
            public Long Longitude;
            public Integer TimeInterval;

            public Builder() {
            }

            /**
             * The null check means a null message leaves every field null, the same as the
             * no-argument constructor.
             */
            public Builder(MobileUserLocationCryptoInfo message) {
                super(message);
                if(message != null) {
                    this.UserId = message.UserId;
                    this.Latitude = message.Latitude;
                    this.Longitude = message.Longitude;
                    this.TimeInterval = message.TimeInterval;
                }

            }

            public final Builder UserId(Integer UserId) {
                this.UserId = UserId;
                return this;
            }

            public final Builder Latitude(Long Latitude) {
                this.Latitude = Latitude;
                return this;
            }

            public final Builder Longitude(Long Longitude) {
                this.Longitude = Longitude;
                return this;
            }

            public final Builder TimeInterval(Integer TimeInterval) {
                this.TimeInterval = TimeInterval;
                return this;
            }

            @Override
            public final MobileUserLocationCryptoInfo build() {
                // Throws when UserId is null, since it is the only REQUIRED field of this entry.
                this.checkRequiredFields();
                return new MobileUserLocationCryptoInfo(this);
            }
        }
    }

    /**
     * Entry type with float coordinates, an INT64 Icon, INT32 Reason and IconSize, and a UINT32
     * TimeInterval; only UserId is REQUIRED, and the other six fields may stay null.
     */
    public static final class MobileUserLocationInfo extends Message {
        public static final Integer DEFAULT_USERID = Integer.valueOf(0);
        public static final Float DEFAULT_LATITUDE = Float.valueOf(0.0F);
        public static final Float DEFAULT_LONGITUDE = Float.valueOf(0.0F);
        public static final Integer DEFAULT_TIMEINTERVAL = Integer.valueOf(0);
        public static final Long DEFAULT_ICON = Long.valueOf(0L);
        public static final Integer DEFAULT_REASON = Integer.valueOf(0);
        public static final Integer DEFAULT_ICONSIZE = Integer.valueOf(0);

        @ProtoField(
                label = Message.Label.REQUIRED,
                tag = 1,
                type = Message.Datatype.INT32
        )
        public final Integer UserId;
        @ProtoField(
                tag = 2,
                type = Message.Datatype.FLOAT
        )
        public final Float Latitude;
        @ProtoField(
                tag = 3,
                type = Message.Datatype.FLOAT
        )
        public final Float Longitude;
        @ProtoField(
                tag = 4,
                type = Message.Datatype.UINT32
        )
        public final Integer TimeInterval;
        @ProtoField(
                tag = 5,
                type = Message.Datatype.INT64
        )
        public final Long Icon;
        @ProtoField(
                tag = 6,
                type = Message.Datatype.INT32
        )
        public final Integer Reason;
        @ProtoField(
                tag = 7,
                type = Message.Datatype.INT32
        )
        public final Integer IconSize;

        MobileUserLocationInfo(Builder builder) {
            super(builder);
            this.UserId = builder.UserId;
            this.Latitude = builder.Latitude;
            this.Longitude = builder.Longitude;
            this.TimeInterval = builder.TimeInterval;
            this.Icon = builder.Icon;
            this.Reason = builder.Reason;
            this.IconSize = builder.IconSize;
        }

        @Override
        public final boolean equals(Object object) {
            if(object == this) {
                return true;
            } else {
                if(object instanceof MobileUserLocationInfo) {
                    MobileUserLocationInfo message = (MobileUserLocationInfo)object;
                    return this.equals(this.UserId, message.UserId) && this.equals(this.Latitude, message.Latitude) && this.equals(this.Longitude, message.Longitude) && this.equals(this.TimeInterval, message.TimeInterval) && this.equals(this.Icon, message.Icon) && this.equals(this.Reason, message.Reason) && this.equals(this.IconSize, message.IconSize);
                } else {
                    return false;
                }
            }
        }

        @Override
        public final int hashCode() {
            int i = this.hashCode;
            // The int arithmetic wraps silently: UserId 1 with the other six fields null or
            // hashing to 0 gives 37^6 = 2565726409, stored as -1729240887.
            if(i == 0) {
                // Float.hashCode is based on the float's bit pattern, so 0.0f and -0.0f give
                // different hashes.
                i = (this.UserId != null?this.UserId.hashCode():0) * 37 + (this.Latitude != null?this.Latitude.hashCode():0);
                i = i * 37 + (this.Longitude != null?this.Longitude.hashCode():0);
                i = i * 37 + (this.TimeInterval != null?this.TimeInterval.hashCode():0);
                i = i * 37 + (this.Icon != null?this.Icon.hashCode():0);
                i = i * 37 + (this.Reason != null?this.Reason.hashCode():0);
                i = i * 37 + (this.IconSize != null?this.IconSize.hashCode():0);
                this.hashCode = i;
            }

            return i;
        }

        /**
         * Builder for the float-coordinate entry; build requires UserId to be set.
         */
        public static final class Builder extends Message.Builder<MobileUserLocationInfo> {
            public Integer UserId;
            public Float Latitude;
            public Float Longitude;
            public Integer TimeInterval;
            public Long Icon;
            public Integer Reason;
            public Integer IconSize;

            public Builder() {
            }

            /**
             * A null message is skipped by the check, leaving all seven fields null.
             */
            public Builder(MobileUserLocationInfo message) {
                super(message);
                if(message != null) {
                    this.UserId = message.UserId;
                    this.Latitude = message.Latitude;
                    this.Longitude = message.Longitude;
                    this.TimeInterval = message.TimeInterval;
                    this.Icon = message.Icon;
                    this.Reason = message.Reason;
                    this.IconSize = message.IconSize;
                }

            }

            public final Builder UserId(Integer UserId) {
                this.UserId = UserId;
                return this;
            }

            public final Builder Latitude(Float Latitude) {
                this.Latitude = Latitude;
                return this;
            }

            public final Builder Longitude(Float Longitude) {
                this.Longitude = Longitude;
                return this;
            }

            public final Builder TimeInterval(Integer TimeInterval) {
                this.TimeInterval = TimeInterval;
                return this;
            }

            public final Builder Icon(Long Icon) {
                this.Icon = Icon;
                return this;
            }

            public final Builder Reason(Integer Reason) {
                this.Reason = Reason;
                return this;
            }

            public final Builder IconSize(Integer IconSize) {
                this.IconSize = IconSize;
                return this;
            }

            @Override
            public final MobileUserLocationInfo build() {
                // Throws when UserId is null, since it is the only REQUIRED field of this entry.
                this.checkRequiredFields();
                return new MobileUserLocationInfo(this);
            }
        }
    }
}
