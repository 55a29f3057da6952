/*
 * Builds a quick check-in message with no content and hands it to the club check-in proxy
 * directly, without going through the chat view's message sender.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.manager.BBClubCheckInProxyManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.util.TimeUtils;

final class QuickCheckInClickListener implements View.OnClickListener
{
    final QuickCheckInMenuItem menuItem;
	QuickCheckInClickListener(QuickCheckInMenuItem item)
	{
	    this.menuItem = item;
	}

	public final void onClick(View v)
	{
        // Each click takes a new id from the generator; setMsgId gets this id, while setId gets
        // the chat id.
        long msgId = MessageIdGenerator.getInstance().nextId();
        ChatMessage msg = new BTClubChatItem(new DBClubChatInfo());
        msg.setMsgId(msgId);
        msg.setId(this.menuItem.chatView.chatId);
        msg.setState(1);
        msg.setUserId(MyUserInfoManager.getMyUserId());
        msg.setContent(null);
        // Creation time is in milliseconds and the timestamp in seconds, each read from TimeUtils
        // separately.
        msg.setCreateTime(TimeUtils.getCurrentMillis());
        // Content stays null, so the QuickCheckIn meta tag is the only payload.
        msg.setMetaTag("QuickCheckIn");
        msg.setTimestamp(TimeUtils.getCurrentSeconds());
        BBClubCheckInProxyManager.getInstance().quickCheckIn(msg);
	}
}
