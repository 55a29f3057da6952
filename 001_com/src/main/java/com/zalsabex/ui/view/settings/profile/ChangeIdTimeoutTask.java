/*
 * Runs when ChangeIdConfirmListener's delay ends. It hides the wait message, shows a toast saying
 * the server did not respond, restores the current id and clears pendingTask so the next confirm
 * can set up a fresh timeout.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class ChangeIdTimeoutTask implements Runnable
{

    final BTChangeIDView view;

    private ChangeIdTimeoutTask(BTChangeIDView view1)
    {
        super();
        view = view1;
    }

    ChangeIdTimeoutTask(BTChangeIDView view1, byte byte0)
    {
        this(view1);
    }

    @Override
    public final void run()
    {
        view._hideOp();
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.server_no_response));
        view.fillCurrentId();
        view.pendingTask = null;
    }
}
