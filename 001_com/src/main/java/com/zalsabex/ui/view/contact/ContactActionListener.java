/*
 * Handles a long-press menu action on a contact row; ContactPresenter registers it as the
 * long-press menu listener. It first records the chosen buddy or group as the presenter's
 * selection, then acts on the action id. Id 1 shows a please-wait message and posts the
 * presenter's loadTask after the request timeout. Id 2 opens the user info screen for the selected
 * user.
 */
package com.zalsabex.ui.view.contact;

import android.util.Pair;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.item.ContactItem;
import com.zalsabex.ui.view.contact.item.GroupItem;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.app.AppInitializer;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

final class ContactActionListener implements Listener
{
    final ContactPresenter presenter;
    
    ContactActionListener(ContactPresenter presenter)
    {
        this.presenter = presenter;
    }
    
    @Override
    public final void fire(Object data)
    {
        // The payload must be a Pair of an action id and the pressed item; anything else fails on
        // this unchecked cast.
        final Pair<Integer, ContactItem> act = (Pair<Integer, ContactItem>)data;
        final int id = act.first;
        final ContactItem item = act.second;
        String type = item.getType();
        
        // NewBuddyItem and OnlineBuddyItem extend BuddyItem, so all three buddy types are safe to
        // cast. Item types other than buddies and groups leave the previous selection unchanged.
        if (type.equals("buddy_i") || type.equals("newBuddy_i") || type.equals("online_buddy_i"))
        {
            BuddyItem buddy = (BuddyItem) item;
            this.presenter.selectedUserId = (buddy.getBuddyInfo().getUserId());
            this.presenter.selectedGroup = null;
        }
        else
        if (type.equals(GroupItem.typeName))
        {
            this.presenter.selectedGroup = (GroupItem) act.second;
            this.presenter.selectedUserId = 0;
        }
        
        if (id == 1)
        {
            // loadTask is created once and reused on later presses.
            if (this.presenter.loadTask == null)
                this.presenter.loadTask = new ContactNetworkErrorTask(presenter);
            MainThread.getInstance().postDelayed(this.presenter.loadTask, TimeUtils.getRequestTimeout(AppInitializer.getApplication()));
            ((BTContactView) this.presenter._getHostView())._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        }
        else
        if (id == 2)
        {
            // This uses the selection made above; after a group press, selectedUserId is 0.
            BTUserInfoActivity.launch(this.presenter._getHostView().getActivity(), this.presenter.selectedUserId);
        }
    }
}
