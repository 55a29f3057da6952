/*
 * Sends an invite to a contact from the popup: it dismisses the popup, then opens an SMS view
 * addressed to "+" plus the contact's number, with the invite text as the body.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buddy.add.contacts.adapter.ContactItem;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

final class InviteClickListener implements android.view.View.OnClickListener {
    final PopupController dialog;
    final ContactItem contact;


    InviteClickListener(ContactItemClickListener listener, PopupController popup, ContactItem item) {
        this.parentListener = listener;
        this.dialog = popup;
        this.contact = item;

    }


    public final void onClick(View view) {
        dialog.dismiss();

        try {
            // The "+" prefix matches the number shown in the popup, which ContactItemClickListener
            // formats the same way.
            final Uri uri = Uri.fromParts("sms", "+" + contact.getContactInfo().getNumber(), null);
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("sms_body", ResourceHelper.getString(R.string.text_invite_join_zalsabex_message));
            parentListener.contactView.getActivity().startActivity(intent);
        }
        catch (ActivityNotFoundException exp) {
            AppLog.logException(exp);
            ToastManager.getInstance().showToastRes(R.string.hud_sms_send_error);
        }
    }

    final ContactItemClickListener parentListener;
}
