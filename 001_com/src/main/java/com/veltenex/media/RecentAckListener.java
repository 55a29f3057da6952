/*
 * Refreshes a one-to-one chat's recent record when the server acknowledges a message. The
 * acknowledged message is matched against the message id stored in the "u.<userId>" record, and
 * only a match makes the manager rebuild the preview.
 */
package com.veltenex.media;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.orm.main.UserDatabase;

import java.nio.ByteBuffer;

final class RecentAckListener extends MainThreadSubscriber
{
    final RecentChatManager manager;

    RecentAckListener(RecentChatManager manager)
    {

        this.manager = manager;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        if (event == null)
            return;
        BBChatMsgInfo msg = (BBChatMsgInfo) event.data;
        String key = "u." + msg.getUserId();
        BBRecentInfo r = UserDatabase.getInstance().recentDao.get(key);
        if (r == null)
            return;

        if (r.getContent() == null)
        {
            UserDatabase.getInstance().recentDao.deleteByKey(key);
            return;
        }

        ByteBuffer payload = ByteBuffer.wrap(r.getContent());
        if (payload == null)
            return;

        // Reads the first eight bytes as the stored id. For example, a stored 9 with an acked 9
        // refreshes the preview, while an acked 8 is ignored.
        long storedMsgId = payload.getLong();
        if (storedMsgId == msg.getMsgid())
        {
            manager.updateUserRecent(Integer.valueOf(msg.getUserId()), msg, false);
        }
    }
}
