/*
 * Files a report on a thread, which the setters can narrow to a post or a comment.
 * getNetworkPacket reads those fields when it builds the packet, so the setters must be called
 * before sending. The reason is wrapped in a ReportExtraInfo message whose bytes fill the report's
 * protoinfo field. The report is then sent inside AddReport as command 163/10.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.AddReport;
import com.zalsabex.bars.protocol.cmd.ReportExtraInfo;
import com.zalsabex.bars.protocol.cmd.ReportInfo;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.ErrorLogger;
import com.squareup.wire.ByteString;

public class ReportRequest extends TCPBarNetworkRequest
{
	private int barId;
	private int type;
	private String reason;
	/**
	 * Boxed so that null means not set; the field is then left out of the message.
	 */
	private Long postId;
	private long threadId;
	private Long commentId;
	
	public ReportRequest(int barId, long threadId, int type, String reason, MainThreadSubscriber subscriber)
	{
		super(subscriber);
		this.threadId = threadId;
		this.barId = barId;
		this.type = type;
		this.reason = reason;
	}
	

	
	@Override
	protected FramedPacket getNetworkPacket()
	{
		ErrorLogger.log("Report, barId="+barId + ", type="+type
				+ ", postId=" + postId +", commentId="+commentId, new Object[0]);
		
		ReportInfo.Builder newreportBuilder = new ReportInfo.Builder();
		newreportBuilder.type(type);
		ReportExtraInfo.Builder reportExtraInfoBuilder = new ReportExtraInfo.Builder();
		// A null reason still yields an empty ReportExtraInfo payload, so protoinfo is always
		// filled.
		if (reason != null)
			reportExtraInfoBuilder.content(reason);
		newreportBuilder.protoinfo(ByteString.of(reportExtraInfoBuilder.build().toByteArray()));
		newreportBuilder.threadid(threadId);
		// The bar id is sent only when positive, so 0 or a negative id leaves it unset.
		if (barId > 0)
			newreportBuilder.barid(barId);
		if (postId != null)
			newreportBuilder.postid(postId);
		if (commentId != null)
			newreportBuilder.commentid(commentId);
		AddReport.Builder builder = new AddReport.Builder().report(newreportBuilder.build());
		builder.requestid(this.getId().toByteString());
		return new FramedPacket(163, 10, builder.build().toByteArray());
	}

	public void setPostId(long postId)
	{
		this.postId = postId;
	}



	/**
	 * Sets both ids, because a comment report also carries the post it belongs to.
	 */
	public void setCommentId(long postId, long commentId)
	{
		this.postId = postId;
		this.commentId = commentId;
	}
	@Override
	protected String getResponseEvent()
	{
		return "report_received";
	}

}
