/*
 * Reports a missing server reply on the member-add view: it shows a no-response toast, hides the
 * progress overlay and clears invitationTask.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class ServerTimeoutTask implements Runnable
{
    final BTDiscussionMemberAddView view;
    
    private ServerTimeoutTask(BTDiscussionMemberAddView view)
    {
        this.view = view;
    }
    
    /**
     * The byte argument is not read; this constructor only forwards to the private one.
     */
    ServerTimeoutTask(BTDiscussionMemberAddView view, byte unused)
    {
        this(view);
    }
    
    @Override
    public final void run()
    {
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.server_no_response));
        this.view._hideOp();
        this.view.invitationTask = null;
    }
}
