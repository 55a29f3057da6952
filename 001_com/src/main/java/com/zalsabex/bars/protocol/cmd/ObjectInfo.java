/*
 * Immutable Wire message with two int64 ids and two int32 values. A nested Builder collects the
 * same four fields, and its build() calls the package-private ObjectInfo(Builder) constructor. The
 * public constructor pairs the values with a fresh Builder, so both creation paths end in the same
 * field assignment. Equality covers only the four declared fields, and the hash over them is
 * cached in the inherited hashCode field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ObjectInfo extends Message {

    private static final long serialVersionUID = 0;

    public static final Long DEFAULT_OBJID = Long.valueOf(0);

    public static final Integer DEFAULT_UPDATETIME = Integer.valueOf(0);

    public static final Integer DEFAULT_STATTIME = Integer.valueOf(0);

    public static final Long DEFAULT_SUPERIORID = Long.valueOf(0);

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long objid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer updatetime;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer stattime;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long superiorid;

    public ObjectInfo(Long objid, Integer updatetime, Integer stattime, Long superiorid) {
        this(new Builder(), objid, updatetime, stattime, superiorid);
    }

    ObjectInfo(Builder builder, Long objid, Integer updatetime, Integer stattime, Long superiorid) {
        super(builder);
        this.objid = objid;
        this.updatetime = updatetime;
        this.stattime = stattime;
        this.superiorid = superiorid;
    }

    /**
     * super(builder) carries over unknown fields that the builder has collected.
     */
    ObjectInfo(Builder builder) {
        this(builder, builder.objid, builder.updatetime, builder.stattime, builder.superiorid);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ObjectInfo)) {
            return false;
        }
        ObjectInfo other = (ObjectInfo) obj;
        if (equals(objid, other.objid) && equals(updatetime, other.updatetime) && equals(stattime, other.stattime) && equals(superiorid, other.superiorid)) {
            return true;
        }
        return false;
    }

    /**
     * The locals result and hashCode swap roles midway. After the updatetime step the running
     * total sits in hashCode, and result holds the stattime hash, until the last line folds
     * everything back into result. Null fields contribute 0 and each step multiplies by 37.
     * Example: objid 5L, updatetime 1 and the rest null give 5*37 = 185, (185+1)*37 = 6882,
     * 6882*37 = 254634, plus 0 = 254634.
     */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            if (objid != null) {
                hashCode = objid.hashCode();
            } else {
                hashCode = 0;
            }
            result = hashCode * 37;
            if (updatetime != null) {
                hashCode = updatetime.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (result + hashCode) * 37;
            if (stattime != null) {
                result = stattime.hashCode();
            } else {
                result = 0;
            }
            result = ((hashCode + result) * 37) + (superiorid != null ? superiorid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * The fields are public and mutable, and build() reads them when it is called, so setting a
     * field after build() affects only later builds.
     */
    public static final class Builder extends Message.Builder<ObjectInfo> {
        public Long objid;
        public Integer stattime;
        public Long superiorid;
        public Integer updatetime;

        public Builder() {
        }

        /**
         * The four values are taken from the message as they are; with a null message they stay
         * null.
         */
        public Builder(ObjectInfo message) {
            super(message);
            if (message != null) {
                this.objid = message.objid;
                this.updatetime = message.updatetime;
                this.stattime = message.stattime;
                this.superiorid = message.superiorid;
            }
        }

        public final Builder objid(Long objid) {
            this.objid = objid;
            return this;
        }

        public final Builder updatetime(Integer updatetime) {
            this.updatetime = updatetime;
            return this;
        }

        public final Builder stattime(Integer stattime) {
            this.stattime = stattime;
            return this;
        }

        public final Builder superiorid(Long superiorid) {
            this.superiorid = superiorid;
            return this;
        }

        @Override
        public final ObjectInfo build() {
            return new ObjectInfo(this);
        }
    }
}
