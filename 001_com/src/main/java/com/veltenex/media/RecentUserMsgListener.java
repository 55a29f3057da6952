/*
 * Handles chat-message state changes for one-to-one chats. It looks up the "u.<userId>" recent
 * record and rebuilds its preview only when the changed message is the one whose id the record
 * stores.
 */
package com.veltenex.media;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.event.Listener;
import com.veltenex.orm.main.UserDatabase;

import java.nio.ByteBuffer;

final class RecentUserMsgListener implements Listener
{
    final RecentChatManager manager;

    RecentUserMsgListener(RecentChatManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void fire(Object data)
    {
        BBChatMsgInfo msg = (BBChatMsgInfo) data;
        String key = "u." + msg.getUserId();

        BBRecentInfo r = UserDatabase.getInstance().recentDao.get(key);
        if (r == null)
            return;

        // A record with no stored id is deleted rather than compared.
        if (r.getContent() == null)
        {
            UserDatabase.getInstance().recentDao.deleteByKey(key);
            return;
        }

        ByteBuffer payload = ByteBuffer.wrap(r.getContent());
        if (payload == null)
            return;
        // Reads the big-endian first eight bytes, as written by updateUserRecent.
        long storedMsgId = payload.getLong();
        if (storedMsgId == msg.getMsgid())
        {
            manager.updateUserRecent(Integer.valueOf(msg.getUserId()), msg, false);
        }
    }
}
