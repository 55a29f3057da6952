/*
 * Holds a protobuf message of eight optional fields, seven numbers and one byte string,
 * constructed from a BuzzInfo$Builder and used as a nested field of ClubBuzzSysMsg. Each field
 * maps to the tag in its ProtoField annotation. equals compares all eight fields in declaration
 * order, and hashCode folds them into one cached int.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuzzInfo extends Message {

    /**
     * These are the protobuf zero values. The constructor copies the builder's fields as they are,
     * so a field never set stays null rather than taking these values.
     */
    public static final Integer DEFAULT_INFOTYPE = 0;
    public static final Integer DEFAULT_ISRELATIVE = 0;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final Long DEFAULT_COMMENTID = 0L;
    public static final Integer DEFAULT_COMMENTTYPE = 0;
    public static final Integer DEFAULT_COMMENTVERSION = 0;
    public static final Integer DEFAULT_MENTIONEDUID = 0;
    public static final Integer DEFAULT_BUZZ_STATUS = 0;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer infotype;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer isrelative;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString content;

    @ProtoField(tag = 4, type = Datatype.INT64)
    public final Long commentid;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer commenttype;

    /**
     * Tags jump from 5 to 7 and no field here uses tag 6. The numbers must stay as they are to
     * match data encoded with them.
     */
    @ProtoField(tag = 7, type = Datatype.INT32)
    public final Integer commentversion;

    @ProtoField(tag = 8, type = Datatype.INT32)
    public final Integer mentioneduid;

    @ProtoField(tag = 9, type = Datatype.INT32)
    public final Integer buzz_status;


    BuzzInfo(BuzzInfo$Builder b) {
        super(b);
        this.infotype = b.infotype;
        this.isrelative = b.isrelative;
        this.content = b.content;
        this.commentid = b.commentid;
        this.commenttype = b.commenttype;
        this.commentversion = b.commentversion;
        this.mentioneduid = b.mentioneduid;
        this.buzz_status = b.buzz_status;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof BuzzInfo)) {
            return false;
        } else {
            BuzzInfo other = (BuzzInfo) o;
            return this.equals(this.infotype, other.infotype) && this.equals(this.isrelative, other.isrelative) && this.equals(this.content, other.content) && this.equals(this.commentid, other.commentid) && this.equals(this.commenttype, other.commenttype) && this.equals(this.commentversion, other.commentversion) && this.equals(this.mentioneduid, other.mentioneduid) && this.equals(this.buzz_status, other.buzz_status);
        }
    }

    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 37, with null counting as 0. The
        // result is cached in the inherited hashCode field, where 0 means not computed, so a
        // message whose hash really is 0 is recomputed on every call. Long.hashCode mixes the high
        // and low halves of commentid.
        int result = this.hashCode;
        if (result == 0) {
            result = this.infotype != null ? this.infotype.hashCode() : 0;
            result = ((result * 37 + (this.isrelative != null ? this.isrelative.hashCode() : 0)) * 37 + (this.content != null ? this.content.hashCode() : 0)) * 37 + (this.commentid != null ? this.commentid.hashCode() : 0);
            result = ((result * 37 + (this.commenttype != null ? this.commenttype.hashCode() : 0)) * 37 + (this.commentversion != null ? this.commentversion.hashCode() : 0)) * 37 + (this.mentioneduid != null ? this.mentioneduid.hashCode() : 0);
            result = result * 37 + (this.buzz_status != null ? this.buzz_status.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }
}
