/*
 * Network result holding a list of user id and role entries, plus a next start value.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.data.UserIdRole;
import com.veltenex.model.RequestId;

import java.util.List;

public class MemberRoleEvent extends NetworkEvent
{
    public List<UserIdRole> mMemberRoleList;
    /**
     * Nullable; the constructor always overwrites this null default with whatever the caller
     * passes, null included.
     */
    public Integer nextStart = null;

    public MemberRoleEvent(RequestId requestId, List<UserIdRole> memberRoleList, Integer nextStart)
    {
        super(requestId);
        mMemberRoleList = memberRoleList;
        this.nextStart = nextStart;
    }
}
