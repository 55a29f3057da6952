package com.zalsabex.club.data.buzz;

import com.zalsabex.buzz.ui.comment.BTBuzzLikeList$LikeInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.veltenex.util.Mapper;

/**
 * Maps a stored like row to a LikeInfo, carrying its comment type and user.
 */
class BTClubBuzzItem$1 implements Mapper<BTBuzzLikeList$LikeInfo, DBClubBuzzCommentInfo>{
	
	final BTClubBuzzItem this$0;
	BTClubBuzzItem$1(BTClubBuzzItem item){
		this$0 = item;
	}
	@Override
	public BTBuzzLikeList$LikeInfo map(DBClubBuzzCommentInfo info){
		return new BTBuzzLikeList$LikeInfo(info.getCommentType(), info.getUserId());
	}
}
