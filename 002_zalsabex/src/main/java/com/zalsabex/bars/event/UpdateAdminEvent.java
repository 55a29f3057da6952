/*
 * Response to an admin update, carrying the role, user id, user name and bar id involved, with
 * result code 0 set by the base constructor.
 */
package com.zalsabex.bars.event;

import com.veltenex.network.RequestId;

/**
 * 更新管理员的返回
 */
public class UpdateAdminEvent extends NetworkEvent {

    public final int mRole;
    public final int mUserId;
    public final String mUserName;
    public final int mBarId;

    /**
     * 构造函数
     */
    public UpdateAdminEvent(final RequestId requestId, final int mRole, final int mUserId,
        final String mUserName, final int mBarId) {
        super(requestId);
        this.mRole = mRole;
        this.mUserId = mUserId;
        this.mUserName = mUserName;
        this.mBarId = mBarId;
    }

}
