/*
 * Immutable Wire protobuf message that carries an optional request id and a repeated int32 id
 * list. The builder and the public constructor both reach the package-private constructor, which
 * passes the list through the inherited immutableCopyOf helper before storing it. equals needs
 * both fields to match, and hashCode combines them into a value cached in the inherited hashCode
 * field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserHasClub extends Message {
    public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();
    public static final String DEFAULT_REQUESTID = "";
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.INT32)
    public final List<Integer> UserIds;

    public UserHasClub(String requestId, List<Integer> userIds) {
        this(new UserHasClub$Builder(), requestId, userIds);
    }

    UserHasClub(UserHasClub$Builder builder, String requestId, List<Integer> userIds) {
        super(builder);
        this.RequestId = requestId;
        this.UserIds = immutableCopyOf(userIds);
    }

    UserHasClub(UserHasClub$Builder builder) {
        this(builder, builder.RequestId, builder.UserIds);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if(other == this) {
            result = true;
        } else if(!(other instanceof UserHasClub)) {
            result = false;
        } else {
            UserHasClub club = (UserHasClub)other;
            if(this.equals(this.RequestId, club.RequestId) && this.equals(this.UserIds, club.UserIds)) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        int fieldHash;
        int partial;
        if(result == 0) {
            if(this.RequestId != null) {
                fieldHash = this.RequestId.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = fieldHash * 37;
            // an absent repeated field hashes as 1
            if(this.UserIds != null) {
                fieldHash = this.UserIds.hashCode();
            } else {
                fieldHash = 1;
            }

            // Under the List.hashCode contract an empty list hashes to 1, the same as a null list,
            // and order matters. With RequestId null, ids [1, 2] give 31*(31+1)+2=994, while [2,
            // 1] give 31*(31+2)+1=1024.
            result = partial + fieldHash;
            this.hashCode = result;
        }

        return result;
    }
}
