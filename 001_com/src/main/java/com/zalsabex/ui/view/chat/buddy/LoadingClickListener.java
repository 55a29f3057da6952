/*
 * On click, shows the loading text through the config view's _displayOp, then posts a
 * DisplayNameTask, built around this listener, to BackgroundTasks.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.util.ResourceHelper;

final class LoadingClickListener implements View.OnClickListener {
    final BTBuddyChatConfigView configView;

    LoadingClickListener(BTBuddyChatConfigView view) {
        this.configView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.configView._displayOp(ResourceHelper.getString(R.string.loading), false);
        BackgroundTasks.getInstance().post(new DisplayNameTask(this));
    }
}
