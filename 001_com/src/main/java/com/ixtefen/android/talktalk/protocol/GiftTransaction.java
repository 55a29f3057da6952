/*
 * Defines a protobuf message describing one gift send: a UTC time, the sender's uid, the gift id,
 * the quantity, and optional username, nickname and avatar values. Time and names are kept as raw
 * ByteString bytes; this class does no decoding or charset choice. The Builder's build() requires
 * the first four fields before constructing, while the public constructor skips that check. equals
 * and the cached hashCode cover all seven fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import static com.squareup.wire.Message.Label.REQUIRED;

public final class GiftTransaction extends Message {

    /**
     * These defaults are not applied to unset fields, which stay null. The byte fields default to
     * ByteString.EMPTY and the numeric fields default to 0.
     */
    public static final ByteString DEFAULT_UTCTIME = ByteString.EMPTY;
    public static final Integer DEFAULT_UID = 0;
    public static final Integer DEFAULT_GIFTID = 0;
    public static final Integer DEFAULT_QUANTITY = 0;
    public static final ByteString DEFAULT_USERNAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;
    /**
     * The icon is unsigned 64-bit, held in a signed Long. uid, giftid and quantity are uint32 held
     * in Integer, so a value of 3,000,000,000 shows up in Java as -1,294,967,296.
     */
    public static final Long DEFAULT_ICON = 0L;
    private static final long serialVersionUID = 0L;
    /**
     * When this was sent, in UTC
     */
    @ProtoField(tag = 1, type = Datatype.BYTES, label = REQUIRED)
    public final ByteString utctime;
    /**
     * Who sent it
     */
    @ProtoField(tag = 2, type = Datatype.UINT32, label = REQUIRED)
    public final Integer uid;
    /**
     * What gift
     */
    @ProtoField(tag = 3, type = Datatype.UINT32, label = REQUIRED)
    public final Integer giftid;
    /**
     * How many
     */
    @ProtoField(tag = 4, type = Datatype.UINT32, label = REQUIRED)
    public final Integer quantity;
    /**
     * The user's username
     */
    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString username;
    /**
     * The user's nickname
     */
    @ProtoField(tag = 6, type = Datatype.BYTES)
    public final ByteString nickname;
    /**
     * The user's avatar
     */
    @ProtoField(tag = 7, type = Datatype.UINT64)
    public final Long icon;

    /**
     * Skips checkRequiredFields, so this constructor accepts nulls in utctime, uid, giftid and
     * quantity, which build() would reject.
     */
    public GiftTransaction(ByteString utctime, Integer uid, Integer giftid, Integer quantity, ByteString username, ByteString nickname, Long icon) {
        this(new Builder(), utctime, uid, giftid, quantity, username, nickname, icon);
    }

    private GiftTransaction(Builder builder, ByteString utctime, Integer uid, Integer giftid, Integer quantity, ByteString username, ByteString nickname, Long icon) {
        super(builder);
        this.utctime = utctime;
        this.uid = uid;
        this.giftid = giftid;
        this.quantity = quantity;
        this.username = username;
        this.nickname = nickname;
        this.icon = icon;
    }

    GiftTransaction(Builder builder) {
        // Reads every builder field once, in declaration order. super(builder) in the private
        // constructor keeps any unknown fields the builder carried.
        this(builder, builder.utctime, builder.uid, builder.giftid, builder.quantity, builder.username, builder.nickname, builder.icon);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GiftTransaction)) {
            return false;
        }
        GiftTransaction o = (GiftTransaction) other;
        // ByteString fields are compared by content, not identity, through the null-safe
        // two-argument equals helper.
        return equals(utctime, o.utctime)
                && equals(uid, o.uid)
                && equals(giftid, o.giftid)
                && equals(quantity, o.quantity)
                && equals(username, o.username)
                && equals(nickname, o.nickname)
                && equals(icon, o.icon);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Folds the seven fields with multiplier 37, each null adding 0. The result is stored
            // in the inherited hashCode field unless it is 0.
            result = utctime != null ? utctime.hashCode() : 0;
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (giftid != null ? giftid.hashCode() : 0);
            result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
            result = result * 37 + (username != null ? username.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GiftTransaction> {

        /**
         * These are public and mutable. Assigning them directly has the same effect as calling the
         * matching setter, since no setter here validates its argument.
         */
        public ByteString utctime;
        public Integer uid;
        public Integer giftid;
        public Integer quantity;
        public ByteString username;
        public ByteString nickname;
        public Long icon;

        public Builder() {
        }

        /**
         * A null message leaves every field null, so build() on that builder fails the
         * required-field check.
         */
        public Builder(GiftTransaction message) {
            super(message);
            if (message == null) return;
            this.utctime = message.utctime;
            this.uid = message.uid;
            this.giftid = message.giftid;
            this.quantity = message.quantity;
            this.username = message.username;
            this.nickname = message.nickname;
            this.icon = message.icon;
        }

        /**
         * When this was sent, in UTC
         */
        public Builder utctime(ByteString utctime) {
            this.utctime = utctime;
            return this;
        }

        /**
         * Who sent it
         */
        public Builder uid(Integer uid) {
            this.uid = uid;
            return this;
        }

        /**
         * What gift
         */
        public Builder giftid(Integer giftid) {
            this.giftid = giftid;
            return this;
        }

        /**
         * How many
         */
        public Builder quantity(Integer quantity) {
            this.quantity = quantity;
            return this;
        }

        /**
         * The user's username
         */
        public Builder username(ByteString username) {
            this.username = username;
            return this;
        }

        /**
         * The user's nickname
         */
        public Builder nickname(ByteString nickname) {
            this.nickname = nickname;
            return this;
        }

        /**
         * The user's avatar
         */
        public Builder icon(Long icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public GiftTransaction build() {
            // Requires utctime, uid, giftid and quantity to be set. username, nickname and icon
            // may stay null.
            checkRequiredFields();
            return new GiftTransaction(this);
        }
    }
}
