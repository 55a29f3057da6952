/*
 * Immutable Wire protobuf message holding a memo, a repeated list of PhotoInfo entries, a nested
 * DailyBasicInfo and a repeated list of mention user ids, together with the nested Builder that
 * creates it. Callers fill a Builder through chained setters, and build() hands it to the
 * package-private constructor, which reads each builder field once. equals and hashCode both cover
 * all four fields. hashCode caches its result in the inherited hashCode field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class LocalDailyClubItem extends Message {
    /**
     * Empty-list defaults are set in the static block below. The constructor never reads them, so
     * they are only there for callers that want a fallback for an unset list.
     */
    public static final List<PhotoInfo> DEFAULT_PHOTO_INFO;
    public static final List<Integer> DEFAULT_MENTION_USER_IDS;
    public static final String DEFAULT_MEMO = "";
    /**
     * Tags do not follow declaration order: memo is 1, photo_info 2, basic_info 3 and
     * mention_user_ids 4. The tags, not the field order, define the wire layout.
     */
    @ProtoField(tag = 3)
    public final DailyBasicInfo basic_info;
    @ProtoField(label = Message.Label.REPEATED, tag = 4, type = Message.Datatype.INT32)
    public final List<Integer> mention_user_ids;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String memo;
    @ProtoField(label = Message.Label.REPEATED, tag = 2)
    public final List<PhotoInfo> photo_info;

    static {
        DEFAULT_PHOTO_INFO = Collections.emptyList();
        DEFAULT_MENTION_USER_IDS = Collections.emptyList();
    }

    /**
     * Package-private, so instances come from Builder.build(). No DEFAULT_ value is substituted,
     * so an unset scalar or message field stays null. The two lists go through immutableCopyOf
     * instead of plain assignment.
     */
    LocalDailyClubItem(Builder builder) {
        super(builder);
        this.memo = builder.memo;
        this.photo_info = immutableCopyOf(builder.photo_info);
        this.basic_info = builder.basic_info;
        this.mention_user_ids = immutableCopyOf(builder.mention_user_ids);
    }

    public final boolean equals(Object other) {
        boolean z = false;
        if (other == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof LocalDailyClubItem)) {
            return false;
        }
        LocalDailyClubItem o = (LocalDailyClubItem) other;
        if (equals(this.memo, o.memo) && equals(this.photo_info, o.photo_info) && equals(this.basic_info, o.basic_info) && equals(this.mention_user_ids, o.mention_user_ids)) {
            z = true;
        }
        return z;
    }

    public final int hashCode() {
        int i = 0;
        // The inherited hashCode field is the cache, with 0 meaning not yet computed. A message
        // whose real hash is 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        // Each step multiplies the running total by 37 and adds the next field's hash, counting
        // null as 0. For example, with only mention_user_ids [5] set the result is
        // ((0*37+0)*37+0)*37 + 36 = 36, since List.hashCode of [5] is 31+5.
        int hashCode2 = (this.memo != null ? this.memo.hashCode() : 0) * 37;
        if (this.photo_info != null) {
            hashCode = this.photo_info.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.basic_info != null) {
            hashCode2 = this.basic_info.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.mention_user_ids != null) {
            i = this.mention_user_ids.hashCode();
        }
        result = hashCode + i;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<LocalDailyClubItem> {
        public DailyBasicInfo basic_info;
        public List<Integer> mention_user_ids;
        public String memo;
        public List<PhotoInfo> photo_info;

        public Builder() {
        }

        /**
         * Copy constructor for editing an existing message. Each list is copied into a new
         * ArrayList, with null staying null, so the builder can change it without touching the
         * message. A null message leaves every field null.
         */
        public Builder(LocalDailyClubItem message) {
            super(message);
            if (message != null) {
                this.memo = message.memo;
                this.photo_info = (message.photo_info == null ? null : new java.util.ArrayList<>(message.photo_info));
                this.basic_info = message.basic_info;
                this.mention_user_ids = (message.mention_user_ids == null ? null : new java.util.ArrayList<>(message.mention_user_ids));
            }
        }

        public final Builder memo(String memo) {
            this.memo = memo;
            return this;
        }

        /**
         * Keeps the caller's list reference. It reaches immutableCopyOf only when build() runs the
         * constructor.
         */
        public final Builder photo_info(List<PhotoInfo> photo_info) {
            this.photo_info = photo_info;
            return this;
        }

        public final Builder basic_info(DailyBasicInfo basic_info) {
            this.basic_info = basic_info;
            return this;
        }

        public final Builder mention_user_ids(List<Integer> mention_user_ids) {
            this.mention_user_ids = mention_user_ids;
            return this;
        }

        /**
         * No field of this message is REQUIRED, so build() goes straight to the constructor
         * without calling checkRequiredFields.
         */
        public final LocalDailyClubItem build() {
            return new LocalDailyClubItem(this);
        }
    }
}
