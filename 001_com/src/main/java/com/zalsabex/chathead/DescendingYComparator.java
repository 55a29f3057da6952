package com.zalsabex.chathead;

import java.util.Comparator;

/**
 * Orders heads by clamped Y, largest first.
 */
final class DescendingYComparator implements Comparator
{
    final ChatHeadManager manager;


    DescendingYComparator(ChatHeadManager manager)
    {
        this.manager = manager;
    }


    @Override
    public final int compare(Object first, Object second)
    {
        ChatHead firstHead = (ChatHead) first;
        ChatHead secondHead = (ChatHead) second;
        // Subtraction is used; it is sound while both Y values are screen coordinates.
        return secondHead.getClampedY() - firstHead.getClampedY();
    }
}
