/*
 * Main-thread Runnable that shows the spam invitation dialog over whichever activity LogoutManager
 * reports as current. It inflates the popup layout, sets its message text, shows a ModalPopup and
 * wires the confirm and cancel buttons to their listeners, both of which close the dialog.
 */
package com.zalsabex.buddy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalsabex.app.mm.R;
import com.veltenex.media.LogoutManager;
import com.veltenex.ui.control.ModalPopup;
import com.veltenex.util.AppLog;
import com.veltenex.util.ViewHelper;

final class SpamInvitationPopupTask implements Runnable
{
    private final RemoteRequestAddBuddyHandler owner;

    SpamInvitationPopupTask(final RemoteRequestAddBuddyHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        final Activity activeActivity = LogoutManager.getInstance()
                .getActivity();
        // With no current activity there is nothing to attach the dialog to, so the popup is
        // skipped and only an error is logged.
        if (activeActivity == null)
        {
            AppLog.error("App not active");
            return;
        }

        final LayoutInflater inflater = activeActivity
                .getLayoutInflater();

        final ViewGroup view = (ViewGroup) inflater.inflate(
                R.layout.bt_on_spam_invitation_popup, null, true);

        ViewHelper.setTextRes(view, R.id.error_message_text,
                R.string.alert_invite_notification_spam);

        final ModalPopup dialog = new ModalPopup(activeActivity, view);
        dialog.show();

        // Both listeners receive the dialog, so either button can dismiss it.
        ViewHelper.setOnClick(view, R.id.confirm_btn,
                new SpamInvitationConfirmListener(this, dialog,
                        activeActivity));
        ViewHelper.setOnClick(view, R.id.cancel_btn,
                new SpamInvitationCancelListener(this, dialog));
    }
}
