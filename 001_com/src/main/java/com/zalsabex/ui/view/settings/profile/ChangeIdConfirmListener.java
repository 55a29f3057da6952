/*
 * Handles the answer from the change-id confirm box. When the flag is false and the id field has
 * text, it sends the trimmed id through RequestSender, shows a wait message and writes the id back
 * into the edit text. It then schedules a ChangeIdTimeoutTask 3000 ms later, which clears the
 * view's shared pendingTask when it runs.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.app.mm.R;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

final class ChangeIdConfirmListener implements ConfirmBoxCallback
{

    final BTChangeIDView view;

    private ChangeIdConfirmListener(BTChangeIDView view1)
    {
        super();
        view = view1;
    }

    ChangeIdConfirmListener(BTChangeIDView view1, byte byte0)
    {
        this(view1);
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean flag)
    {
        if(!flag && view.idEditText != null && view.idEditText.getText() != null)
        {
            String s = view.idEditText.getText().toString().trim();
            RequestSender.getInstance();
            RequestSender.changeUniqueId(s);
            view._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
            ViewHelper.setText2(view, R.id.user_id_edittext, s);
            // If a timeout is already pending, no second one is scheduled, but the request above
            // is still sent.
            if(view.pendingTask == null)
            {
                view.pendingTask = new ChangeIdTimeoutTask(view, (byte)0);
                MainThread.getInstance().postDelayed(view.pendingTask, 3000);
                return;
            }
        }
    }
}
