/*
 * Cancelable task that, once started, shows a network error toast and hides the create view's wait
 * display.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;

final class NetworkErrorTask extends CancelableRunnable
{
    final BTDiscussionCreateVoteView view;

    NetworkErrorTask(BTDiscussionCreateVoteView view)
    {
        this.view = view;
    }

    @Override
    protected final void start()
    {
        ToastManager.getInstance().showToast(
                ResourceHelper.getString(R.string.hud_error_network));
        view._hideOp();
    }
}
