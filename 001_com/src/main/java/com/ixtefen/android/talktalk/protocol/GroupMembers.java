/*
 * Wraps a repeated list of GroupMember entries as a single Wire message. Both constructors route
 * the list through the inherited immutableCopyOf before storing it. Equality and hashing depend
 * only on that list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GroupMembers extends Message {

    public static final List<GroupMember> DEFAULT_MEMBERS = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<GroupMember> members;

    public GroupMembers(List<GroupMember> list) {
        this(new GroupMembers$Builder(), list);
    }

    GroupMembers(GroupMembers$Builder builder, List<GroupMember> list) {
        super(builder);
        this.members = immutableCopyOf(list);
    }

    GroupMembers(GroupMembers$Builder groupMembersBuilder) {
        this(groupMembersBuilder, groupMembersBuilder.members);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupMembers)) {
            return false;
        }
        // Lists compare element by element in order, so the same members in a different order are
        // unequal.
        return equals(this.members, ((GroupMembers) obj).members);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // A null list hashes to 1, which is also what any empty List yields under the List
            // hash contract, so the two cases collide.
            i = this.members != null ? this.members.hashCode() : 1;
            this.hashCode = i;
        }
        return i;
    }
}
