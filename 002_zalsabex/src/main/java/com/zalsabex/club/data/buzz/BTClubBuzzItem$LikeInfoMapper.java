/*
 * Turns one stored club buzz like row into the like model used by the buzz like list.
 */
package com.zalsabex.club.data.buzz;

import com.zalsabex.buzz.ui.comment.BTBuzzLikeList$LikeInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.veltenex.util.Mapper;

class BTClubBuzzItem$LikeInfoMapper implements Mapper<BTBuzzLikeList$LikeInfo, DBClubBuzzCommentInfo>{
	
	final BTClubBuzzItem item;
	BTClubBuzzItem$LikeInfoMapper(BTClubBuzzItem item){
		this.item = item;
	}
	@Override
	public BTBuzzLikeList$LikeInfo map(DBClubBuzzCommentInfo info){
		// The like's kind comes from the row's comment type, paired with the id of the user who
		// liked.
		return new BTBuzzLikeList$LikeInfo(info.getCommentType(), info.getUserId());
	}
}
