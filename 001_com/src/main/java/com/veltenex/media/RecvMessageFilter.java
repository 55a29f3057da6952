/*
 * Singleton that rejects a message id already seen among the last ten accepted ids, so a message
 * delivered twice within that window is handled once.
 */
package com.veltenex.media;

import java.util.ArrayList;
import java.util.List;

import com.veltenex.util.AppLog;

public final class RecvMessageFilter
{
    private static RecvMessageFilter getInstance = new RecvMessageFilter();

    public static RecvMessageFilter getInstance()
    {
        return getInstance;
    }

    private RecvMessageFilter()
    {
    }

    public final boolean acceptMessage(Long messageId)
    {
        // sanity checking
        if (recentMessageIds.contains(messageId))
        {
            AppLog.error("Already recved the message:%s", messageId.toString());
            return false;
        }
        else
        {
            recentMessageIds.add(messageId);

            // Drops the oldest ids first to keep ten; after an eleventh id is accepted the first
            // id is forgotten and would be accepted again.
            while(recentMessageIds.size() > 10)
            {
                    // cycle the queue
                recentMessageIds.remove(0);
            }
            return true;
        }
    }

    private List<Long> recentMessageIds = new ArrayList<Long>(11);
}
