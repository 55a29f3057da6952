/*
 * Click handler for a close control: the view first gets to handle it as a back press, and the
 * activity is finished only when that returns false.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.view.View;

final class BaseVoteCloseListener implements View.OnClickListener
{
    final BBBaseVoteActionView view;

    BaseVoteCloseListener(BBBaseVoteActionView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        if (!view.handleBackPressed())
        {
            view.finishActivity();
        }
    }
}
