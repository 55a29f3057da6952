/*
 * Immutable protobuf message on the Wire runtime holding fourteen optional int32 fields tagged 1
 * to 14. Instances come either from the public all-fields constructor, which supplies a fresh
 * empty MemberInfo$Builder, or from MemberInfo$Builder.build(), which passes itself in. Both
 * routes end in the package-private constructor that calls super(builder) and then assigns each
 * field. equals compares only the fourteen declared fields, and hashCode folds the same fields and
 * caches the result in the inherited hashCode field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MemberInfo extends Message {

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Nothing in this class applies these constants: a field left unset stays null on the message,
     * so code reading it sees null rather than 0.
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
     * Tag numbers identify fields in the encoded form; renumbering or reusing one breaks decoding
     * of data written with the old numbers. INT32 is varint-encoded, so a negative value takes ten
     * bytes.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer barid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer userid;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer role;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer addtime;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer updatetime;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer score;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer checkincount;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer level;

    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer nextlevelscore;

    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer recoverytime;

    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer status;

    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer addcheckinscore;

    @ProtoField(tag = 13, type = Message.Datatype.INT32)
    public final Integer checkinscore;

    @ProtoField(tag = 14, type = Message.Datatype.INT32)
    public final Integer checkindate;

    /**
     * A fresh builder means the message starts with no unknown fields; the arguments are stored
     * exactly as given, null included.
     */
    public MemberInfo(Integer barid, Integer userid, Integer role, Integer addtime, Integer updatetime, Integer score, Integer checkincount, Integer level, Integer nextlevelscore, Integer recoverytime, Integer status, Integer addcheckinscore, Integer checkinscore, Integer checkindate) {
        this(new MemberInfo$Builder(), barid, userid, role, addtime, updatetime, score, checkincount, level, nextlevelscore, recoverytime, status, addcheckinscore, checkinscore, checkindate);
    }

    /**
     * Here the builder supplies only base-class state to super(builder), while every field value
     * comes from the explicit parameters.
     */
    MemberInfo(MemberInfo$Builder builder, Integer barid, Integer userid, Integer role, Integer addtime, Integer updatetime, Integer score, Integer checkincount, Integer level, Integer nextlevelscore, Integer recoverytime, Integer status, Integer addcheckinscore, Integer checkinscore, Integer checkindate) {
        super(builder);
        this.barid = barid;
        this.userid = userid;
        this.role = role;
        this.addtime = addtime;
        this.updatetime = updatetime;
        this.score = score;
        this.checkincount = checkincount;
        this.level = level;
        this.nextlevelscore = nextlevelscore;
        this.recoverytime = recoverytime;
        this.status = status;
        this.addcheckinscore = addcheckinscore;
        this.checkinscore = checkinscore;
        this.checkindate = checkindate;
    }

    /**
     * Delegates to the public constructor, then super(builder) keeps the builder's unknown fields
     * attached to the new message.
     */
    MemberInfo(MemberInfo$Builder builder) {
        this(builder, builder.barid, builder.userid, builder.role, builder.addtime, builder.updatetime, builder.score, builder.checkincount, builder.level, builder.nextlevelscore, builder.recoverytime, builder.status, builder.addcheckinscore, builder.checkinscore, builder.checkindate);
    }

    /**
     * Unknown fields and the cached hash take no part, so two messages whose payloads differ only
     * in unrecognized tags compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MemberInfo)) {
            return false;
        }
        MemberInfo o = (MemberInfo) other;
        return equals(this.barid, o.barid) && equals(this.userid, o.userid) && equals(this.role, o.role) && equals(this.addtime, o.addtime) && equals(this.updatetime, o.updatetime) && equals(this.score, o.score) && equals(this.checkincount, o.checkincount) && equals(this.level, o.level) && equals(this.nextlevelscore, o.nextlevelscore) && equals(this.recoverytime, o.recoverytime) && equals(this.status, o.status) && equals(this.addcheckinscore, o.addcheckinscore) && equals(this.checkinscore, o.checkinscore) && equals(this.checkindate, o.checkindate);
    }

    /**
     * The inherited hashCode field is a cache in which 0 means not yet computed. Each field
     * contributes its Integer hash, or 0 when null, and the running total is multiplied by 37
     * before the next field is added. Example: with only checkindate = 5 set, every step yields 0
     * and the last adds 5, giving 5. With every field null the result is 0, which looks like an
     * empty cache, so it is recomputed on every call. Int overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int result2;
            if (this.barid != null) {
                result2 = this.barid.hashCode();
            } else {
                result2 = 0;
            }
            result = result2 * 37;
            if (this.userid != null) {
                result2 = this.userid.hashCode();
            } else {
                result2 = 0;
            }
            result = (result + result2) * 37;
            if (this.role != null) {
                result2 = this.role.hashCode();
            } else {
                result2 = 0;
            }
            result = (result + result2) * 37;
            if (this.addtime != null) {
                result2 = this.addtime.hashCode();
            } else {
                result2 = 0;
            }
            result = (result + result2) * 37;
            if (this.updatetime != null) {
                result2 = this.updatetime.hashCode();
            } else {
                result2 = 0;
            }
            result = (result + result2) * 37;
            if (this.score != null) {
                result2 = this.score.hashCode();
            } else {
                result2 = 0;
            }
            result = (result + result2) * 37;
            if (this.checkincount != null) {
                result2 = this.checkincount.hashCode();
            } else {
                result2 = 0;
            }
            result = (result + result2) * 37;
            if (this.level != null) {
                result2 = this.level.hashCode();
            } else {
                result2 = 0;
            }
            result = (result + result2) * 37;
            if (this.nextlevelscore != null) {
                result2 = this.nextlevelscore.hashCode();
            } else {
                result2 = 0;
            }
            result = (result + result2) * 37;
            if (this.recoverytime != null) {
                result2 = this.recoverytime.hashCode();
            } else {
                result2 = 0;
            }
            result = (result + result2) * 37;
            if (this.status != null) {
                result2 = this.status.hashCode();
            } else {
                result2 = 0;
            }
            result = (result + result2) * 37;
            if (this.addcheckinscore != null) {
                result2 = this.addcheckinscore.hashCode();
            } else {
                result2 = 0;
            }
            result = (result + result2) * 37;
            if (this.checkinscore != null) {
                result2 = this.checkinscore.hashCode();
            } else {
                result2 = 0;
            }
            result = (result + result2) * 37;
            if (this.checkindate != null) {
                result2 = this.checkindate.hashCode();
            } else {
                result2 = 0;
            }
            result += result2;
            this.hashCode = result;
        }
        return result;
    }
}
