package com.zalsabex.ui.view.profile;

import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.Listener;
import com.veltenex.model.RequestId;

final class GroupRemovedListener
    implements Listener
{
    final BTGroupInfoView groupView;

    GroupRemovedListener(BTGroupInfoView view)
    {
        groupView = view;
    }

    @Override
    public final void fire(Object obj)
    {
        RequestId requestId = (RequestId)obj;
        // Events for other requests are ignored; a null pending request never matches.
        if (groupView.pendingRequest != null && groupView.pendingRequest.equals(requestId))
        {
            // Saves the flags that were sent, now acked, before the toast, hiding the operation and
            // closing the screen.
            groupView.discussionInfo.setOptions(groupView.discussionInfo.getFlags());
            ToastManager.getInstance().showToastRes(com.zalsabex.app.mm.R.string.group_removed_from_contact);
            groupView._hideOp();
            groupView.finishActivity();
        }
    }
}
