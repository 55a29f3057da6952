/*
 * Handles the back click on the doodle screen. It closes at once when there is nothing to lose and
 * otherwise asks for confirmation first.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

final class DoodleBackClickListener implements View.OnClickListener
{

    BTDoodleView view;

    DoodleBackClickListener(BTDoodleView v)
    {
        view = v;
    }

    @Override
    public final void onClick(View v)
    {
        // Both the drawing and the text must be empty to skip the prompt; if either holds content,
        // confirmExit runs instead.
        if (!view.doodleImageView.hasContent() && !view.hasText())
        {
            view.finishActivity();
        }
        else
        {
            view.confirmExit();
        }
    }
}
