package com.zalsabex.chathead;

import java.util.Comparator;

/**
 * Orders heads by lastUpdateTime, oldest first.
 */
final class XComparator implements Comparator<ChatHead> {
    final ChatHeadManager manager;


    XComparator(ChatHeadManager manager)
    {
        this.manager = manager;
    }


    @Override
    public final int compare(ChatHead first, ChatHead second)
    {
        ChatHead firstHead = first;
        ChatHead secondHead = second;
        // The long difference is cast to int, so gaps beyond the int range wrap and can flip the
        // order.
        return (int) (firstHead.lastUpdateTime - secondHead.lastUpdateTime);
    }
}
