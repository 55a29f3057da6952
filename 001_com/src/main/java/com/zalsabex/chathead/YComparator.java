package com.zalsabex.chathead;

import java.util.Comparator;

/**
 * Orders heads by clamped Y, smallest first, which is top to bottom on screen.
 */
final class YComparator implements Comparator
{
    final ChatHeadManager manager;


    YComparator( ChatHeadManager manager )
    {
        this.manager = manager;
    }


    @Override
    public final int compare( Object first, Object second )
    {
        ChatHead firstHead = (ChatHead) first;
        ChatHead secondHead = (ChatHead) second;
        return firstHead.getClampedY() - secondHead.getClampedY();
    }
}
