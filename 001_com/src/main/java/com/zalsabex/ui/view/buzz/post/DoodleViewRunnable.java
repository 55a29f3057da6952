/*
 * A Runnable that, when run, shows the view's color selector panel anchored at the parent view it
 * was given, so the showing can be posted to run later.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

final class DoodleViewRunnable implements Runnable
{

    BTDoodleView view;
    View parentView;    

    DoodleViewRunnable(BTDoodleView v, View pv)
    {
        view = v;
        parentView = pv;
    }

    @Override
    public final void run()
    {
        view.colorSelectorPanel.showAt(parentView);
    }
}
