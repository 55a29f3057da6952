/*
 * Turns each unread stored "my message" row into a BTClubBuzzMyMessageItem, for the unread list.
 */
package com.zalsabex.club.data.buzz;

import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;
import com.veltenex.util.Mapper;

final class BTClubBuzzMyMessageItem$UnreadMessageMapper implements Mapper<BTClubBuzzMyMessageItem, DBClubBuzzMyMessage> {
	@Override
	public final BTClubBuzzMyMessageItem map(DBClubBuzzMyMessage item){
		return new BTClubBuzzMyMessageItem(item);
	}
}
