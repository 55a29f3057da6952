/*
 * Turns each stored "my message" row into a BTClubBuzzMyMessageItem, for the full message list.
 */
package com.zalsabex.club.data.buzz;

import com.zalsabex.club.orm.bean.DBClubBuzzMyMessage;
import com.veltenex.util.Mapper;

final class BTClubBuzzMyMessageItem$MessageMapper implements Mapper<BTClubBuzzMyMessageItem, DBClubBuzzMyMessage> {
	@Override
	public final BTClubBuzzMyMessageItem map(DBClubBuzzMyMessage item){
		return new BTClubBuzzMyMessageItem(item);
	}
}
