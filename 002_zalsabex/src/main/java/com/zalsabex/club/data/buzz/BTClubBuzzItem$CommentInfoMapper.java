/*
 * Turns one stored club buzz comment row into the comment model used by the buzz comment UI,
 * choosing a plain or a reply comment by the row's reply user id.
 */
package com.zalsabex.club.data.buzz;

import com.zalsabex.buzz.ui.comment.BTBuzzCommentItem$CommentInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.veltenex.util.Mapper;

class BTClubBuzzItem$CommentInfoMapper implements Mapper<BTBuzzCommentItem$CommentInfo, DBClubBuzzCommentInfo> {
	final BTClubBuzzItem item;
	
	BTClubBuzzItem$CommentInfoMapper(BTClubBuzzItem item){
		this.item = item;
	}
	
	@Override
	public BTBuzzCommentItem$CommentInfo map(DBClubBuzzCommentInfo info){
		// A reply user id of 0 means the comment is not a reply, so the shorter constructor is
		// used. The comment bytes are decoded with the platform default charset.
		return info.getReplyUserId() == 0? new BTBuzzCommentItem$CommentInfo(info.getCommentId(), info.getUserId(), new String(info.getComment())) : new BTBuzzCommentItem$CommentInfo(info.getCommentId(),
    			 info.getUserId(), info.getReplyUserId(), new String(info.getComment()));
	}
}
