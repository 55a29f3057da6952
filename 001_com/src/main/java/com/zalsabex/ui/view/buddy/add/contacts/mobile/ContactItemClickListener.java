/*
 * Handles taps on contact rows by the row's view type: types 0 and 2 open the user's profile, and
 * type 1 shows an invite popup with the formatted number and display name. The popup's invite and
 * cancel buttons get InviteClickListener and CancelInviteListener, which hold the same
 * PopupController so either one can dismiss it.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buddy.add.contacts.adapter.ContactItem;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.AppLog;
import com.veltenex.util.ViewHelper;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {


    ContactItemClickListener(BTBuddyMobileContactView view) {
        this.contactView = view;

    }


    public final void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // The row is read at the clicked position before the list is refreshed, so it is the one
        // the user saw.
        final ContactItem user = contactView.contactListController.getItemAt(position);
        contactView.contactListController.refresh();
        switch (user.getViewType()) {
            case 0:
                BTUserInfoActivity.launchWithSource(contactView.getActivity(), user.getUserId(), 0);
                break;

            case 1:

                ViewGroup inviteBtnParent = (ViewGroup) LayoutInflater.from(contactView.getActivity()).inflate(R.layout.bt_buddy_moblie_contact_invite, null, true);
                // A "+" is prepended to the stored number before international formatting;
                // InviteClickListener builds the SMS address the same way.
                ViewHelper.setText2(inviteBtnParent, R.id.phone_number, PhoneNumberHelper.formatInternational("+" + user.getContactInfo().getNumber()));
                ViewHelper.setText2(inviteBtnParent, R.id.username, user.getContactInfo().getDisplayname());
                // The popup wraps the inflated layout, and both button listeners receive this
                // instance so they close the same dialog.
                final PopupController dialog = new PopupController(inviteBtnParent);
                ViewHelper.setOnClick(inviteBtnParent, R.id.invite_btn, new InviteClickListener(this, dialog, user));
                ViewHelper.setOnClick(inviteBtnParent, R.id.cancel_btn, new CancelInviteListener(this, dialog));
                // The popup is anchored on the tapped row view.
                dialog.show(view);
                break;

            case 2:
                BTUserInfoActivity.launchWithSource(contactView.getActivity(), user.getUserId(), 0);
                break;

            default:
                // Any other view type only logs the error; no screen or popup opens.
                AppLog.error("invalid choice - onItemClick");
                break;
        }

    }

    final BTBuddyMobileContactView contactView;
}
