/*
 * Files a report on a thread, optionally narrowed to a post or a comment. A ReportInfo carries the
 * type, thread id, optional bar, post and comment ids, and a serialized ReportExtraInfo that holds
 * the reason. It is wrapped in AddReport with the request id. Command 10 is used in both
 * directions.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.AddReport;
import com.zalsabex.bars.protocol.cmd.ReportExtraInfo;
import com.zalsabex.bars.protocol.cmd.ReportInfo;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public class ReportRequest extends TCPBarRequest {

    private long threadId;
    private int type;
    private String reason;
    private	int barId;
    /**
     * Boxed so that null means unset. The setters must run before getMessage for these ids to be
     * sent.
     */
    private	Long	postId;
    private	Long	commentId;
    public ReportRequest(int barId, long threadId, int type, String reason) {
        this.threadId = threadId;
        this.barId	= barId;
        this.type = type;
        this.reason = reason;
    }

    @Override
    protected Message getMessage() {
        ReportInfo.Builder builder1 = new ReportInfo.Builder();
        builder1.type(type);

        ReportExtraInfo.Builder builder2 = new ReportExtraInfo.Builder();
        // A null reason leaves the content field unset, but the empty extra info is still
        // serialized into protoinfo.
        if (reason != null) {
            builder2.content(reason);
        }

        builder1.protoinfo(ByteString.of(builder2.build().toByteArray()));
        builder1.threadid(threadId);
        // A bar id of 0 or below is left out, as are null post and comment ids.
        if(barId > 0)
        	builder1.barid(barId);
        if(postId != null)
        	builder1.postid(postId);
        if(commentId != null)
        	builder1.commentid(commentId);

        AddReport.Builder builder = new AddReport.Builder().report(builder1.build());
        builder.requestid(getId().toByteString());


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
	 * Sets the post id together with the comment id, so both are sent.
	 */
	public void setCommentId(long postId, long commentId) {
		this.postId = postId;
		this.commentId = commentId;
	}
	
    
}
