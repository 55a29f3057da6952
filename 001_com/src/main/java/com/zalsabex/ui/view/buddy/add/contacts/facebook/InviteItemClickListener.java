/*
 * Routes taps in the Facebook contact list. The position just past the last item is a trailing
 * row: it opens a Facebook session if none is open, or else shows the general requests dialog.
 * Other rows branch on the item's view type. Types 0 and 2 open the user's profile, and type 1, a
 * contact with no account, opens an invite or cancel popup. Any other type does nothing.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zalsabex.app.mm.R;
import com.zalsabex.facebook.SessionManager;
import com.zalsabex.fbshare.FacebookContactHelper;
import com.zalsabex.fbshare.FacebookSessionHelper;
import com.zalsabex.ui.view.buddy.add.contacts.adapter.ContactItem;
import com.zalsabex.ui.view.buddy.add.contacts.facebook.BTBuddyFacebookContactActivity.BTFacebookInviteView;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.ViewHelper;
import com.facebook.SessionState;

final class InviteItemClickListener implements AdapterView.OnItemClickListener {
    final BTFacebookInviteView inviteView;

    InviteItemClickListener(BTFacebookInviteView inviteView) {
        this.inviteView = inviteView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // A position equal to getItemCount is past every contact item; for example, with 10 items
        // it is position 10.
        if (inviteView.adapter.getItemCount() == position) {
            SessionState state = FacebookSessionHelper.getSessionState();
            if (state != SessionState.OPENED) {
                // If the session is not OPENED, this tap only asks SessionManager to open it; the
                // requests dialog is shown only on a tap made while the session is OPENED.
                SessionManager.getInstance().ensureSessionOpen(inviteView.activity, true);
            } else {
                FacebookContactHelper.showRequestsDialog(inviteView.activity, null);
            }

        } else {
            ContactItem item = inviteView.adapter.getItemAt(position);
            switch (item.getViewType()) {
            case 0:
                // getUserId is -1 when no account matched, so only positive ids open a profile.
                if(item.getUserId() > 0) {
                    BTUserInfoActivity.launchWithSource(inviteView.getActivity(), item.getUserId(), 1);
                }
                break;
            case 1: {
                // invite friend dialog
                ViewGroup dialogContainer = (ViewGroup) LayoutInflater.from(inviteView.getActivity()).inflate(R.layout.bt_buddy_fb_contact_invite, null, true);
                ViewHelper.setText2(dialogContainer, R.id.username, item.getContactInfo().getDisplayname());

                // Both buttons share this one PopupController, so either of them can dismiss it.
                final PopupController dialog = new PopupController(dialogContainer);
                ViewHelper.setOnClick(dialogContainer, R.id.invite_btn, new InviteClickListener(this, item, dialog));
                ViewHelper.setOnClick(dialogContainer, R.id.cancel_btn, new CancelClickListener(this, dialog));

                dialog.show(view);
                break;
            }

            case 2:
                if(item.getUserId() > 0) {
                    BTUserInfoActivity.launchWithSource(inviteView.getActivity(), item.getUserId(), 1);
                }
                break;

            }
        }


    }
}
