/*
 * Immutable Wire protobuf message with seventeen optional fields tagged 1 to 17: thirteen 32-bit
 * ints, two strings and two byte strings. The Builder collects values through chained setters,
 * direct field writes or by copying an existing message. build() passes the builder to the
 * package-private constructor, which copies every field across unchanged. equals and hashCode walk
 * the same seventeen fields, so equal messages always get equal hashes. A new field has to be
 * added in step to the field list, the constructor, equals, hashCode, the builder's fields, its
 * copy constructor and a setter.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BarInfo extends Message {

    /**
     * None of these defaults is applied by the constructor; a field left unset in the builder
     * stays null in the message.
     */
    public static final String DEFAULT_CATEGORY = "";
    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_BARID = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_CATEID = 0;
    public static final Integer DEFAULT_ADDTIME = 0;
    /**
     * Byte-string fields default to the empty ByteString rather than null, but only where a caller
     * substitutes this constant for a null field.
     */
    public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
    public static final Integer DEFAULT_COUNTRY = 0;
    public static final Integer DEFAULT_UPDATETIME = 0;
    public static final Integer DEFAULT_ACTIVETIME = 0;
    public static final Integer DEFAULT_THREADCOUNT = 0;
    public static final Integer DEFAULT_MEMBERCOUNT = 0;
    public static final Integer DEFAULT_STATTIME = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final ByteString DEFAULT_PROTOINFO2 = ByteString.EMPTY;
    public static final Integer DEFAULT_CACHETIME = 0;

    /**
     * Each tag number fixes the field's identity in encoded data, so tags must stay unique and
     * unchanged once data has been written with them.
     */
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer barid;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer userid;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer cateid;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String category;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer addtime;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String name;

    /**
     * Carries raw bytes; nothing in this class decodes them, so any structure inside is left to
     * the code that reads the field.
     */
    @ProtoField(tag = 7, type = Datatype.BYTES)
    public final ByteString protoinfo;

    @ProtoField(tag = 8, type = Datatype.INT32)
    public final Integer country;

    @ProtoField(tag = 9, type = Datatype.INT32)
    public final Integer updatetime;

    @ProtoField(tag = 10, type = Datatype.INT32)
    public final Integer activetime;

    @ProtoField(tag = 11, type = Datatype.INT32)
    public final Integer threadcount;

    @ProtoField(tag = 12, type = Datatype.INT32)
    public final Integer membercount;

    @ProtoField(tag = 13, type = Datatype.INT32)
    public final Integer stattime;

    @ProtoField(tag = 14, type = Datatype.INT32)
    public final Integer status;

    @ProtoField(tag = 15, type = Datatype.INT32)
    public final Integer type;

    /**
     * Second raw byte field under its own tag 16, kept separate from protoinfo at tag 7 in encoded
     * data.
     */
    @ProtoField(tag = 16, type = Datatype.BYTES)
    public final ByteString protoinfo2;

    @ProtoField(tag = 17, type = Datatype.INT32)
    public final Integer cachetime;

    /**
     * super(builder) runs first, then each value is copied by reference with no checks, so a null
     * in the builder becomes a null field.
     */
    BarInfo(Builder builder) {
        super(builder);
        this.barid = builder.barid;
        this.userid = builder.userid;
        this.cateid = builder.cateid;
        this.category = builder.category;
        this.addtime = builder.addtime;
        this.name = builder.name;
        this.protoinfo = builder.protoinfo;
        this.country = builder.country;
        this.updatetime = builder.updatetime;
        this.activetime = builder.activetime;
        this.threadcount = builder.threadcount;
        this.membercount = builder.membercount;
        this.stattime = builder.stattime;
        this.status = builder.status;
        this.type = builder.type;
        this.protoinfo2 = builder.protoinfo2;
        this.cachetime = builder.cachetime;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut. The instanceof test below also returns false for null.
        if (other == this) return true;
        if (!(other instanceof BarInfo)) return false;
        BarInfo o = (BarInfo) other;
        // The && chain stops at the first field that differs. Every declared field takes part, in
        // the same order as hashCode.
        return equals(barid, o.barid)
                && equals(userid, o.userid)
                && equals(cateid, o.cateid)
                && equals(category, o.category)
                && equals(addtime, o.addtime)
                && equals(name, o.name)
                && equals(protoinfo, o.protoinfo)
                && equals(country, o.country)
                && equals(updatetime, o.updatetime)
                && equals(activetime, o.activetime)
                && equals(threadcount, o.threadcount)
                && equals(membercount, o.membercount)
                && equals(stattime, o.stattime)
                && equals(status, o.status)
                && equals(type, o.type)
                && equals(protoinfo2, o.protoinfo2)
                && equals(cachetime, o.cachetime);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field is zero until computed. A message whose fields happen to
        // hash to exactly zero is recomputed on every call and gives the same answer each time.
        int result = hashCode;
        if (result == 0) {
            // Example: barid 3, userid 7, all others null gives 3, then 3 * 37 + 7 = 118. Fifteen
            // more multiplications by 37 with zero added follow, and int overflow wraps silently,
            // which does not matter for a hash.
            result = barid != null ? barid.hashCode() : 0;
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            result = result * 37 + (cateid != null ? cateid.hashCode() : 0);
            result = result * 37 + (category != null ? category.hashCode() : 0);
            result = result * 37 + (addtime != null ? addtime.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
            result = result * 37 + (country != null ? country.hashCode() : 0);
            result = result * 37 + (updatetime != null ? updatetime.hashCode() : 0);
            result = result * 37 + (activetime != null ? activetime.hashCode() : 0);
            result = result * 37 + (threadcount != null ? threadcount.hashCode() : 0);
            result = result * 37 + (membercount != null ? membercount.hashCode() : 0);
            result = result * 37 + (stattime != null ? stattime.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (protoinfo2 != null ? protoinfo2.hashCode() : 0);
            result = result * 37 + (cachetime != null ? cachetime.hashCode() : 0);
            // Written without synchronization; concurrent callers may each compute the value, but
            // they get the same number because the fields are final and hold immutable values.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable holder whose public fields can be written directly as well as through the setters.
     * It has no synchronization, so one builder should be filled from one thread.
     */
    public static final class Builder extends Message.Builder<BarInfo> {

        public Integer barid;
        public Integer userid;
        public Integer cateid;
        public String category;
        public Integer addtime;
        public String name;
        public ByteString protoinfo;
        public Integer country;
        public Integer updatetime;
        public Integer activetime;
        public Integer threadcount;
        public Integer membercount;
        public Integer stattime;
        public Integer status;
        public Integer type;
        public ByteString protoinfo2;
        public Integer cachetime;

        public Builder() {
        }

        /**
         * A null message leaves every field null. Otherwise the builder shares the message's field
         * values, which are immutable Integer, String and ByteString objects.
         */
        public Builder(BarInfo message) {
            super(message);
            if (message == null) return;
            this.barid = message.barid;
            this.userid = message.userid;
            this.cateid = message.cateid;
            this.category = message.category;
            this.addtime = message.addtime;
            this.name = message.name;
            this.protoinfo = message.protoinfo;
            this.country = message.country;
            this.updatetime = message.updatetime;
            this.activetime = message.activetime;
            this.threadcount = message.threadcount;
            this.membercount = message.membercount;
            this.stattime = message.stattime;
            this.status = message.status;
            this.type = message.type;
            this.protoinfo2 = message.protoinfo2;
            this.cachetime = message.cachetime;
        }

        /**
         * Each setter stores the value as given and returns this for chaining; passing null clears
         * the field back to unset.
         */
        public final Builder barid(Integer barid) {
            this.barid = barid;
            return this;
        }

        public final Builder userid(Integer userid) {
            this.userid = userid;
            return this;
        }

        public final Builder cateid(Integer cateid) {
            this.cateid = cateid;
            return this;
        }

        public final Builder category(String category) {
            this.category = category;
            return this;
        }

        public final Builder addtime(Integer addtime) {
            this.addtime = addtime;
            return this;
        }

        public final Builder name(String name) {
            this.name = name;
            return this;
        }

        public final Builder protoinfo(ByteString protoinfo) {
            this.protoinfo = protoinfo;
            return this;
        }

        public final Builder country(Integer country) {
            this.country = country;
            return this;
        }

        public final Builder updatetime(Integer updatetime) {
            this.updatetime = updatetime;
            return this;
        }

        public final Builder activetime(Integer activetime) {
            this.activetime = activetime;
            return this;
        }

        public final Builder threadcount(Integer threadcount) {
            this.threadcount = threadcount;
            return this;
        }

        public final Builder membercount(Integer membercount) {
            this.membercount = membercount;
            return this;
        }

        public final Builder stattime(Integer stattime) {
            this.stattime = stattime;
            return this;
        }

        public final Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public final Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public final Builder protoinfo2(ByteString protoinfo2) {
            this.protoinfo2 = protoinfo2;
            return this;
        }

        public final Builder cachetime(Integer cachetime) {
            this.cachetime = cachetime;
            return this;
        }

        @Override
        public final BarInfo build() {
            return new BarInfo(this);
        }
    }
}
