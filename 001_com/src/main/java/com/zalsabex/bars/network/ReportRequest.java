/*
 * Files a report against a thread, and optionally a post or comment in it, as an AddReport message
 * sent as command 10. The reason is carried as serialized ReportExtraInfo bytes in protoinfo.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.AddReport;
import com.zalsabex.bars.protocol.cmd.ReportExtraInfo;
import com.zalsabex.bars.protocol.cmd.ReportInfo;
import com.squareup.wire.Message;

import d.j;

public class ReportRequest extends TCPBarRequest {

	private int barId;
	private long threadId;
	/**
	 * Boxed so that null marks a post or comment id that was never set, which is then left out of
	 * the message.
	 */
	private Long postId;
	private Long commentId;
	private int type;
	private String reason;
	
	public ReportRequest(int barId, long threadId, int type, String reason) {
		this.threadId = threadId;
		this.barId = barId;
		this.type = type;
		this.reason = reason;
	}
	
	@Override
	protected Message getMessage() {
		ReportInfo.Builder info = new ReportInfo.Builder();
		info.type(type);
		
		ReportExtraInfo.Builder extraInfo = new ReportExtraInfo.Builder();
		// Without a reason, an empty extra info is still serialized and sent.
		if(reason != null){
			extraInfo.content(reason);
		}
		
		info.protoinfo(j.a(extraInfo.build().toByteArray()));
		info.threadid(threadId);
		
		// A bar id of zero or below is not sent.
		if(barId > 0) {
			info.barid(barId);
		}
		
		if(postId != null) {
			info.postid(postId);
		}
		
		if(commentId != null) {
			info.commentid(commentId);
		}
		
		AddReport.Builder builder = new AddReport.Builder().report(info.build());
		builder.requestid(getId().getProtoId());
		
		return builder.build();
	}

	@Override
	protected int getRequestCommand() {
		return 10;
	}

	@Override
	protected int getResponseCommand() {
		return 10;
	}

	public void setPostId(long postId) {
		this.postId = postId;
	}

	/**
	 * A comment report also carries its post id, so both are set together.
	 */
	public void setCommentId(long postId, long commentId) {
		this.postId = postId;
		this.commentId = commentId;
	}
}
