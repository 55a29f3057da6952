/*
 * Response listing the member roles for one page of a bar, plus the start cursor for the following
 * page.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.data.UserIdRole;
import com.veltenex.network.RequestId;

import java.util.List;

/**
 * 吧主/管理员
 */
public class MemberRoleEvent extends NetworkEvent {
    public List<UserIdRole> mMemberRoleList;
    /**
     * Defaults to null, but the constructor always overwrites it with whatever is passed,
     * including null.
     */
    public Integer nextStart=null;
    
    /**
     * 构造函数
     *
     * @param requestId 请求ID
     * @param mMemberRoleList 管理员
     */
    public MemberRoleEvent(final RequestId requestId, final List<UserIdRole> mMemberRoleList, final Integer nextStart) {
        super(requestId);
        this.mMemberRoleList = mMemberRoleList;
        this.nextStart=nextStart;
    }
}
