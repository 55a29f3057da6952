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
            // Reapplies the current state before the toast, hiding the operation and closing the
            // screen.
            groupView.discussionInfo.applyState(groupView.discussionInfo.getState());
            ToastManager.getInstance().showToastRes(com.zalsabex.app.mm.R.string.group_removed_from_contact);
            groupView._hideOp();
            groupView.finishActivity();
        }
    }
}
