/*
 * The popup's invite button. It opens the Facebook requests dialog for the chosen contact, passing
 * the contact's stored number, and then dismisses the popup.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.view.View;

import com.zalsabex.fbshare.FacebookContactHelper;
import com.zalsabex.ui.view.buddy.add.contacts.adapter.ContactItem;
import com.veltenex.ui.base.PopupController;

final class InviteClickListener implements View.OnClickListener {
    final InviteItemClickListener parent;
    final ContactItem item;
    final PopupController dialog;

    InviteClickListener(InviteItemClickListener parent, ContactItem item, PopupController dialog) {
        this.parent = parent;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        FacebookContactHelper.showRequestsDialog(parent.inviteView.getActivity(), item.getContactInfo().getNumber());
        dialog.dismiss();
    }
}
