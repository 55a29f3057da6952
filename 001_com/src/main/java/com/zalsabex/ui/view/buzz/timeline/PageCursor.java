/*
 * Holds a paging Cursor together with a position. A position of noPosition (-1), or any other
 * negative value, counts as unset, and that is also the state before setState is called.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.sellevel.dailylife.Cursor;

public final class PageCursor
{
    public static long noPosition = -1;

    private Cursor cursor;

    private long position = noPosition;

    /**
     * The cursor and position are replaced together. Passing a negative position makes isUnset
     * return true again.
     */
    public final void setState(Cursor c, long p)
    {
        cursor = c;
        position = p;
    }

    public final Cursor getCursor()
    {
        return cursor;
    }

    public final long getPosition()
    {
        return position;
    }

    public final boolean isUnset()
    {
        return position < 0;
    }
}
