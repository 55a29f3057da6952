/*
 * Represents one member of a group as an immutable Wire message of eight fields: six required
 * UINT32 values and two optional ByteString texts. It is created by GroupMember$Builder.build,
 * which enforces the required fields, or by the public constructor, which does not. GroupMembers
 * carries a list of these. equals compares all eight fields, and hashCode folds them with a
 * multiplier of 37 and caches the result after the first call.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GroupMember extends Message {

    public static final Integer DEFAULT_UID = Integer.valueOf(0);
    public static final Integer DEFAULT_GROUPID = Integer.valueOf(0);
    public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_DESCRIPTION = ByteString.EMPTY;
    public static final Integer DEFAULT_JOINDATE = Integer.valueOf(0);
    public static final Integer DEFAULT_ICON = Integer.valueOf(0);
    public static final Integer DEFAULT_POSITION = Integer.valueOf(0);
    public static final Integer DEFAULT_UPDATETIME = Integer.valueOf(0);
    private static final long serialVersionUID = 0L;
    /**
     * Tags 1 to 8 are the wire identity of the fields and must not change. Only tags 3 and 4 lack
     * the REQUIRED label, so they are the only fields build lets stay unset.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer uid;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.UINT32)
    public final Integer groupid;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString nickname;
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString description;
    @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.UINT32)
    public final Integer joindate;
    @ProtoField(label = Message.Label.REQUIRED, tag = 6, type = Message.Datatype.UINT32)
    public final Integer icon;
    @ProtoField(label = Message.Label.REQUIRED, tag = 7, type = Message.Datatype.UINT32)
    public final Integer position;
    @ProtoField(label = Message.Label.REQUIRED, tag = 8, type = Message.Datatype.UINT32)
    public final Integer updatetime;

    public GroupMember(Integer uid, Integer groupid, ByteString nickname, ByteString description, Integer joindate, Integer icon, Integer position, Integer updatetime) {
        // Passes a fresh empty builder to the superclass and skips the required-field check, so
        // through this constructor any of the eight fields can be null.
        this(new GroupMember$Builder(), uid, groupid, nickname, description, joindate, icon, position, updatetime);
    }

    GroupMember(GroupMember$Builder builder, Integer uid, Integer groupid, ByteString nickname, ByteString description, Integer joindate, Integer icon, Integer position, Integer updatetime) {
        super(builder);
        this.uid = uid;
        this.groupid = groupid;
        this.nickname = nickname;
        this.description = description;
        this.joindate = joindate;
        this.icon = icon;
        this.position = position;
        this.updatetime = updatetime;
    }

    GroupMember(GroupMember$Builder groupMemberBuilder) {
        this(groupMemberBuilder, groupMemberBuilder.uid, groupMemberBuilder.groupid, groupMemberBuilder.nickname, groupMemberBuilder.description, groupMemberBuilder.joindate, groupMemberBuilder.icon, groupMemberBuilder.position, groupMemberBuilder.updatetime);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once, and null or any other type is unequal. Otherwise
        // the fields are compared null-safely in order, stopping at the first mismatch.
        if (obj != this) {
            if (!(obj instanceof GroupMember)) {
                return false;
            }
            GroupMember groupMember = (GroupMember) obj;
            if (!(equals(this.uid, groupMember.uid) && equals(this.groupid, groupMember.groupid) && equals(this.nickname, groupMember.nickname) && equals(this.description, groupMember.description) && equals(this.joindate, groupMember.joindate) && equals(this.icon, groupMember.icon) && equals(this.position, groupMember.position) && equals(this.updatetime, groupMember.updatetime))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        // Zero doubles as the not-yet-computed marker, so a real hash of zero is recomputed on
        // each call.
        if (i == 0) {
            // Example: uid 5 and groupid 7 give 5 × 37 + 7 = 192. The next statement folds
            // nickname, description, joindate and icon into one expression in the same
            // multiply-by-37-then-add pattern, with null as 0.
            i = ((this.uid != null ? this.uid.hashCode() : 0) * 37) + (this.groupid != null ? this.groupid.hashCode() : 0);
            i = (((((((i * 37) + (this.nickname != null ? this.nickname.hashCode() : 0)) * 37) + (this.description != null ? this.description.hashCode() : 0)) * 37) + (this.joindate != null ? this.joindate.hashCode() : 0)) * 37) + (this.icon != null ? this.icon.hashCode() : 0);
            i = (37 * i) + (this.position != null ? this.position.hashCode() : 0);
            i = (this.updatetime != null ? this.updatetime.hashCode() : 0) + (i * 37);
            this.hashCode = i;
        }
        return i;
    }
}
