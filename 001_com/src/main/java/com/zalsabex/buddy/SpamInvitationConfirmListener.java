/*
 * Confirm button listener for the spam invitation popup. It closes the dialog, records the
 * reminder as dismissed with true, then opens BTBuddyInviteActivity from the activity that hosted
 * the popup.
 */
package com.zalsabex.buddy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.buddy.add.relate.invite.BTBuddyInviteActivity;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.ui.control.ModalPopup;

final class SpamInvitationConfirmListener implements View.OnClickListener
{
    private final SpamInvitationPopupTask owner;
    private final ModalPopup dialog;
    private final Activity activity;

    SpamInvitationConfirmListener(
            final SpamInvitationPopupTask owner, final ModalPopup dialog,
            final Activity activity)
    {
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v)
    {
        dialog.dismiss();
        // Passing true here is the only preference change made by the popup's own classes; the
        // cancel listener changes none.
        NotificationPrefs.getInstance().dismissSpamReminder(true);

        final Intent intent = new Intent(activity, BTBuddyInviteActivity.class);
        activity.startActivity(intent);
    }
}
