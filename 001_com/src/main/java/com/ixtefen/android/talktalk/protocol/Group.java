/*
 * Holds one group record as an immutable Wire message with ten required fields: numbers as UINT32
 * in Integer, text as ByteString. Instances come from Group$Builder.build, which checks the
 * required fields first, or from the public constructor, which skips that check. equals and
 * hashCode both walk all ten fields in declaration order, and the hash is cached in the inherited
 * hashCode field after the first call.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Group extends Message {

    /**
     * The constructors never apply these defaults, so a field built as null stays null in the
     * message.
     */
    public static final Integer DEFAULT_GROUPID = Integer.valueOf(0);
    /**
     * Text fields are BYTES, held as ByteString, and the defaults use ByteString.EMPTY rather than a Java String.
     */
    public static final ByteString DEFAULT_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_DESCRIPTION = ByteString.EMPTY;
    public static final Integer DEFAULT_UID = Integer.valueOf(0);
    public static final Integer DEFAULT_CREATEDATE = Integer.valueOf(0);
    public static final Integer DEFAULT_USERNUM = Integer.valueOf(0);
    public static final Integer DEFAULT_MAXSIZE = Integer.valueOf(0);
    public static final ByteString DEFAULT_ANN = ByteString.EMPTY;
    public static final Integer DEFAULT_JOIN_CONDITION = Integer.valueOf(0);
    public static final Integer DEFAULT_VER = Integer.valueOf(0);
    private static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 10 identify the fields on the wire and must not be renumbered. UINT32 values
     * travel unsigned but are held in a signed Integer, so values above 2147483647 show up
     * negative here.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer groupid;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
    public final ByteString name;
    @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.BYTES)
    public final ByteString description;
    @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.UINT32)
    public final Integer uid;
    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.UINT32)
    public final Integer createdate;
    @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.UINT32)
    public final Integer usernum;
    @ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.UINT32)
    public final Integer maxsize;
    @ProtoField(label = Message.Label.REQUIRED, tag = 8, type = Message.Datatype.BYTES)
    public final ByteString ann;
    @ProtoField(label = Message.Label.REQUIRED, tag = 9, type = Message.Datatype.UINT32)
    public final Integer join_condition;
    @ProtoField(label = Message.Label.REQUIRED, tag = 10, type = Message.Datatype.UINT32)
    public final Integer ver;

    public Group(Integer groupid, ByteString name, ByteString description, Integer uid, Integer createdate, Integer usernum, Integer maxsize, ByteString ann, Integer join_condition, Integer ver) {
        // Hands a fresh empty builder to the superclass and never calls checkRequiredFields, so on
        // this path any of the ten fields may be null.
        this(new Group$Builder(), groupid, name, description, uid, createdate, usernum, maxsize, ann, join_condition, ver);
    }

    Group(Group$Builder builder, Integer groupid, ByteString name, ByteString description, Integer uid, Integer createdate, Integer usernum, Integer maxsize, ByteString ann, Integer join_condition, Integer ver) {
        super(builder);
        this.groupid = groupid;
        this.name = name;
        this.description = description;
        this.uid = uid;
        this.createdate = createdate;
        this.usernum = usernum;
        this.maxsize = maxsize;
        this.ann = ann;
        this.join_condition = join_condition;
        this.ver = ver;
    }

    Group(Group$Builder groupBuilder) {
        this(groupBuilder, groupBuilder.groupid, groupBuilder.name, groupBuilder.description, groupBuilder.uid, groupBuilder.createdate, groupBuilder.usernum, groupBuilder.maxsize, groupBuilder.ann, groupBuilder.join_condition, groupBuilder.ver);
    }

    @Override
    public final boolean equals(Object obj) {
        // A reference to itself is equal at once, and null or any non-Group is unequal. Otherwise
        // the static null-safe equals helper compares the fields in order and stops at the first
        // difference.
        if (obj != this) {
            if (!(obj instanceof Group)) {
                return false;
            }
            Group group = (Group) obj;
            if (!(equals(this.groupid, group.groupid) && equals(this.name, group.name) && equals(this.description, group.description) && equals(this.uid, group.uid) && equals(this.createdate, group.createdate) && equals(this.usernum, group.usernum) && equals(this.maxsize, group.maxsize) && equals(this.ann, group.ann) && equals(this.join_condition, group.join_condition) && equals(this.ver, group.ver))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        // Zero marks the hash as not yet computed, so a record whose hash really is zero is worked
        // out again on every call.
        if (i == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0
            // and int overflow wrapping. Example: groupid 1 with name and description null gives
            // 37, then 1369. Adding uid 2 gives 37 × 1369 + 2 = 50655.
            i = ((this.groupid != null ? this.groupid.hashCode() : 0) * 37) + (this.name != null ? this.name.hashCode() : 0);
            i = (37 * i) + (this.description != null ? this.description.hashCode() : 0);
            i = (37 * i) + (this.uid != null ? this.uid.hashCode() : 0);
            i = (37 * i) + (this.createdate != null ? this.createdate.hashCode() : 0);
            i = (37 * i) + (this.usernum != null ? this.usernum.hashCode() : 0);
            i = (37 * i) + (this.maxsize != null ? this.maxsize.hashCode() : 0);
            i = (37 * i) + (this.ann != null ? this.ann.hashCode() : 0);
            i = (37 * i) + (this.join_condition != null ? this.join_condition.hashCode() : 0);
            i = (this.ver != null ? this.ver.hashCode() : 0) + (i * 37);
            this.hashCode = i;
        }
        return i;
    }
}
