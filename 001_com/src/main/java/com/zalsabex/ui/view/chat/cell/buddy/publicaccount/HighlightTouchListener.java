/*
 * Touch listener for the highlight container that always returns false, so touches are never
 * consumed and normal click and long-click handling still runs.
 */
package com.zalsabex.ui.view.chat.cell.buddy.publicaccount;

import android.view.MotionEvent;
import android.view.View;

final class HighlightTouchListener
    implements android.view.View.OnTouchListener
{
    final PublicAccountHighlightView owner;

    HighlightTouchListener(PublicAccountHighlightView publicAccountHighlightView)
    {
        owner = publicAccountHighlightView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        return false;
    }
}
