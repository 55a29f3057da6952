/*
 * Holds one protobuf message of four optional numeric fields: an int64 objid, int32 updatetime and
 * stattime, and an int64 superiorid. Messages are built only through the nested Builder. Callers
 * set the Builder's public fields or call its chaining setters, then build() passes the Builder to
 * the private constructor, which copies each value into a final field. equals and hashCode both
 * read exactly these four fields, so two messages that compare equal also hash alike.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;

public final class ObjectInfo extends Message {

    /**
     * build() never applies these defaults, so a field left unset on the Builder stays null in the
     * message.
     */
    public static final Long DEFAULT_OBJID = 0L;
    public static final Integer DEFAULT_UPDATETIME = 0;
    public static final Integer DEFAULT_STATTIME = 0;
    public static final Long DEFAULT_SUPERIORID = 0L;

    /**
     * The tag number fixes how this field is encoded, so renumbering a tag makes bytes already
     * encoded under it decode into a different field or none.
     */
    @ProtoField(tag = 1, type = INT64)
    public final Long objid;

    @ProtoField(tag = 2, type = INT32)
    public final Integer updatetime;

    @ProtoField(tag = 3, type = INT32)
    public final Integer stattime;

    @ProtoField(tag = 4, type = INT64)
    public final Long superiorid;

    private ObjectInfo(Builder builder) {
        super(builder);
        this.objid = builder.objid;
        this.updatetime = builder.updatetime;
        this.stattime = builder.stattime;
        this.superiorid = builder.superiorid;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ObjectInfo)) return false;
        ObjectInfo o = (ObjectInfo) other;
        return equals(objid, o.objid)
                && equals(updatetime, o.updatetime)
                && equals(stattime, o.stattime)
                && equals(superiorid, o.superiorid);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash really is 0 recomputes it on each call. Example: objid 5, updatetime
        // 2 and the rest null gives 5, then 5*37+2=187, then 187*37=6919, then 6919*37=256003.
        int result = hashCode;
        if (result == 0) {
            result = objid != null ? objid.hashCode() : 0;
            result = result * 37 + (updatetime != null ? updatetime.hashCode() : 0);
            result = result * 37 + (stattime != null ? stattime.hashCode() : 0);
            result = result * 37 + (superiorid != null ? superiorid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ObjectInfo> {

        public Long objid;
        public Integer updatetime;
        public Integer stattime;
        public Long superiorid;

        public Builder() {
        }

        public Builder(ObjectInfo message) {
            super(message);
            // A null message leaves every field null, the same as the no-argument constructor.
            if (message == null) return;
            this.objid = message.objid;
            this.updatetime = message.updatetime;
            this.stattime = message.stattime;
            this.superiorid = message.superiorid;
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
