/*
 * Network result recording a role change: role, user id, user name and bar id, all final, with
 * error code 0 and no data object.
 */
package com.zalsabex.bars.event;

import com.veltenex.model.RequestId;

public class UpdateAdminEvent extends NetworkEvent 
{
	public final int mRole;
	public final int mUserId;
	public final String mUserName;
	public final int mBarId;
	
	public UpdateAdminEvent(RequestId requestId, int role, int userId, String userName, int barId){
		super(requestId);
		mRole = role;
		mUserId = userId;
		mUserName = userName;
		mBarId = barId;
	}
}
