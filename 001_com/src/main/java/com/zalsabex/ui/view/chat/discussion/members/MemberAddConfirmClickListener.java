/*
 * Confirm handler for the add-member screen. It checks the buddy selection, sends an invitation
 * for the chosen user ids and shows a sending message. It then posts a ServerTimeoutTask to run 12
 * seconds later.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.loop.MainThread;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class MemberAddConfirmClickListener
    implements android.view.View.OnClickListener {

    final BTDiscussionMemberAddView view;

    MemberAddConfirmClickListener(BTDiscussionMemberAddView view1) {
        view = view1;
    }

    @Override
    public final void onClick(View v) {
        List selection = view.buddySelection.getSelectedItems();
        // An empty selection only shows a toast; nothing is sent.
        if (selection.isEmpty()) {
            ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_no_buddy_select));
            return;
        }
        // Checked against the capacity fixed when the view was built: with maxMembers at 5, six
        // picks are refused.
        if (selection.size() > view.maxMembers) {
            ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.hud_group_size_limit_reached));
            return;
        }
        List ids = new ArrayList();
        BuddyItem buddy;
        // The loop's update clause adds each buddy's user id after the body has fetched that
        // buddy, so ids keeps the selection order.
        for (Iterator iterator = selection.iterator(); iterator.hasNext();
             ids.add(Integer.valueOf(buddy.getBuddyInfo().getUserId())))
            buddy = (BuddyItem) iterator.next();

        DiscussionSender.getInstance().inviteMembers(view.discussionInfo.getDiscussionIdValue(), ids);
        view._displayOp(ResourceHelper.getString(R.string.label_send_invitation), false);
        // Only one task is pending at a time. A second confirm while one is pending still sends
        // invitations but posts no new task.
        if (view.invitationTask == null) {
            view.invitationTask = new ServerTimeoutTask(view, (byte) 0);
            MainThread.getInstance().postDelayed(view.invitationTask, 12000);
        }
    }
}
