/*
 * Builds an UpdateBarMember message that sets a member's status to 2, with a recovery time equal
 * to the given duration and the reason packed as serialized UpdateMemberExtraInfo bytes, sent as
 * command 24.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.veltenex.h.Logger;
import com.squareup.wire.Message;

import d.j;

public class KickUserRequest extends TCPBarRequest {
	private int mBarId;
	private int mUserId;
	private int mDuration;
	private String reason;

	public KickUserRequest(int barId, int userId, int duration, String reason) {
		mBarId = barId;
		mUserId = userId;
		mDuration = duration;
		this.reason = reason;
	}
	
	@Override
	protected void preStartRequest() {
		super.preStartRequest();
		
		ObjectId objId = new ObjectId(mBarId);
		objId.setUserId(mUserId);
		putContext(getId(), objId);
	}
	
	@Override
	protected Message getMessage() {
		// startRequest calls getMessage before preStartRequest, and both use the same request id,
		// so the ObjectId put there replaces this request object as the stored context.
		putContext(mRequestId, this);
		
        Logger.debug("Send kick, mBarId=" + mBarId + ", userId=" + mUserId + ", duration=" + mDuration + ", reason=" + reason);
        
		UpdateBarMember.Builder update = new UpdateBarMember.Builder();
		
		update.barid(mBarId).userid(mUserId);
		update.recoverytime(mDuration);
		update.status(2);
		update.requestid(getId().getProtoId());
		
		UpdateMemberExtraInfo extraInfo = new UpdateMemberExtraInfo.Builder().reason(reason).build();
		// The reason travels inside protoinfo as encoded bytes rather than as its own field of the
		// update.
		update.protoinfo(j.a(extraInfo.toByteArray()));
		
		return update.build();
	}

	public int getUserId() {
		return mUserId;
	}

	@Override
	protected int getRequestCommand() {
		return 24;
	}

	@Override
	protected int getResponseCommand() {
		return 24;
	}
	
}
