/*
 * Immutable Wire protobuf message with fourteen optional 32-bit int fields, tagged 1 to 14. Values
 * are gathered in a Builder, either through chained setters, direct writes to its public fields,
 * or by copying an existing message. build() passes the builder to the package-private
 * constructor, which copies each field unchanged. equals and the cached hashCode cover the same
 * fourteen fields in the same order, so equal messages always produce equal hashes. A new field
 * must be added in step to the constructor, equals, hashCode, the builder fields, its copy
 * constructor and a setter.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MemberInfo extends Message {

    /**
     * The constructor does not use these defaults; an unset field reaches the message as null, so
     * readers that need a number must substitute the constant themselves.
     */
    public static final Integer DEFAULT_BARID = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_ROLE = 0;
    public static final Integer DEFAULT_ADDTIME = 0;
    public static final Integer DEFAULT_UPDATETIME = 0;
    public static final Integer DEFAULT_SCORE = 0;
    public static final Integer DEFAULT_CHECKINCOUNT = 0;
    public static final Integer DEFAULT_LEVEL = 0;
    public static final Integer DEFAULT_NEXTLEVELSCORE = 0;
    public static final Integer DEFAULT_RECOVERYTIME = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_ADDCHECKINSCORE = 0;
    public static final Integer DEFAULT_CHECKINSCORE = 0;
    public static final Integer DEFAULT_CHECKINDATE = 0;

    /**
     * Tags identify fields in encoded data and must stay unique; changing one would break reading
     * data written under the old tag.
     */
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer barid;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer userid;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer role;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer addtime;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer updatetime;

    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer score;

    @ProtoField(tag = 7, type = Datatype.INT32)
    public final Integer checkincount;

    @ProtoField(tag = 8, type = Datatype.INT32)
    public final Integer level;

    @ProtoField(tag = 9, type = Datatype.INT32)
    public final Integer nextlevelscore;

    @ProtoField(tag = 10, type = Datatype.INT32)
    public final Integer recoverytime;

    @ProtoField(tag = 11, type = Datatype.INT32)
    public final Integer status;

    @ProtoField(tag = 12, type = Datatype.INT32)
    public final Integer addcheckinscore;

    @ProtoField(tag = 13, type = Datatype.INT32)
    public final Integer checkinscore;

    @ProtoField(tag = 14, type = Datatype.INT32)
    public final Integer checkindate;

    /**
     * super(builder) runs before the copies. No field is validated, so nulls and negative numbers
     * pass through as given.
     */
    MemberInfo(Builder builder) {
        super(builder);
        this.barid = builder.barid;
        this.userid = builder.userid;
        this.role = builder.role;
        this.addtime = builder.addtime;
        this.updatetime = builder.updatetime;
        this.score = builder.score;
        this.checkincount = builder.checkincount;
        this.level = builder.level;
        this.nextlevelscore = builder.nextlevelscore;
        this.recoverytime = builder.recoverytime;
        this.status = builder.status;
        this.addcheckinscore = builder.addcheckinscore;
        this.checkinscore = builder.checkinscore;
        this.checkindate = builder.checkindate;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut. The instanceof check below rejects null and every other type.
        if (other == this) return true;
        if (!(other instanceof MemberInfo)) return false;
        MemberInfo o = (MemberInfo) other;
        // Field-by-field comparison joined with &&, so it returns false at the first field that
        // differs.
        return equals(barid, o.barid)
                && equals(userid, o.userid)
                && equals(role, o.role)
                && equals(addtime, o.addtime)
                && equals(updatetime, o.updatetime)
                && equals(score, o.score)
                && equals(checkincount, o.checkincount)
                && equals(level, o.level)
                && equals(nextlevelscore, o.nextlevelscore)
                && equals(recoverytime, o.recoverytime)
                && equals(status, o.status)
                && equals(addcheckinscore, o.addcheckinscore)
                && equals(checkinscore, o.checkinscore)
                && equals(checkindate, o.checkindate);
    }

    @Override
    public final int hashCode() {
        // A cached value of zero is read as not yet computed, so a message whose hash works out to
        // exactly zero recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            // Example: barid 2, userid 1, the rest null gives 2 * 37 + 1 = 75. Twelve more
            // multiplications by 37 then follow, and the int arithmetic wraps on overflow without
            // error.
            result = barid != null ? barid.hashCode() : 0;
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            result = result * 37 + (role != null ? role.hashCode() : 0);
            result = result * 37 + (addtime != null ? addtime.hashCode() : 0);
            result = result * 37 + (updatetime != null ? updatetime.hashCode() : 0);
            result = result * 37 + (score != null ? score.hashCode() : 0);
            result = result * 37 + (checkincount != null ? checkincount.hashCode() : 0);
            result = result * 37 + (level != null ? level.hashCode() : 0);
            result = result * 37 + (nextlevelscore != null ? nextlevelscore.hashCode() : 0);
            result = result * 37 + (recoverytime != null ? recoverytime.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (addcheckinscore != null ? addcheckinscore.hashCode() : 0);
            result = result * 37 + (checkinscore != null ? checkinscore.hashCode() : 0);
            result = result * 37 + (checkindate != null ? checkindate.hashCode() : 0);
            // Stored without synchronization; racing threads compute the same number because every
            // field is final and holds an immutable Integer.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable and unsynchronized, with public fields that bypass the setters; nothing is checked
     * until build().
     */
    public static final class Builder extends Message.Builder<MemberInfo> {

        public Integer barid;
        public Integer userid;
        public Integer role;
        public Integer addtime;
        public Integer updatetime;
        public Integer score;
        public Integer checkincount;
        public Integer level;
        public Integer nextlevelscore;
        public Integer recoverytime;
        public Integer status;
        public Integer addcheckinscore;
        public Integer checkinscore;
        public Integer checkindate;

        public Builder() {
        }

        /**
         * With a null message the fields stay null. Otherwise the builder shares the message's
         * Integer values, which cannot change.
         */
        public Builder(MemberInfo message) {
            super(message);
            if (message == null) return;
            this.barid = message.barid;
            this.userid = message.userid;
            this.role = message.role;
            this.addtime = message.addtime;
            this.updatetime = message.updatetime;
            this.score = message.score;
            this.checkincount = message.checkincount;
            this.level = message.level;
            this.nextlevelscore = message.nextlevelscore;
            this.recoverytime = message.recoverytime;
            this.status = message.status;
            this.addcheckinscore = message.addcheckinscore;
            this.checkinscore = message.checkinscore;
            this.checkindate = message.checkindate;
        }

        /**
         * Setters store the value as given, null included, and return this so calls can be
         * chained.
         */
        public final Builder barid(Integer barid) {
            this.barid = barid;
            return this;
        }

        public final Builder userid(Integer userid) {
            this.userid = userid;
            return this;
        }

        public final Builder role(Integer role) {
            this.role = role;
            return this;
        }

        public final Builder addtime(Integer addtime) {
            this.addtime = addtime;
            return this;
        }

        public final Builder updatetime(Integer updatetime) {
            this.updatetime = updatetime;
            return this;
        }

        public final Builder score(Integer score) {
            this.score = score;
            return this;
        }

        public final Builder checkincount(Integer checkincount) {
            this.checkincount = checkincount;
            return this;
        }

        public final Builder level(Integer level) {
            this.level = level;
            return this;
        }

        public final Builder nextlevelscore(Integer nextlevelscore) {
            this.nextlevelscore = nextlevelscore;
            return this;
        }

        public final Builder recoverytime(Integer recoverytime) {
            this.recoverytime = recoverytime;
            return this;
        }

        public final Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public final Builder addcheckinscore(Integer addcheckinscore) {
            this.addcheckinscore = addcheckinscore;
            return this;
        }

        public final Builder checkinscore(Integer checkinscore) {
            this.checkinscore = checkinscore;
            return this;
        }

        public final Builder checkindate(Integer checkindate) {
            this.checkindate = checkindate;
            return this;
        }

        @Override
        public final MemberInfo build() {
            return new MemberInfo(this);
        }
    }
}
