package com.zalsabex.buddy;

import android.view.View;

import com.veltenex.ui.control.LoadingDialog2;

/**
 * Cancel only closes the dialog, so the reminder can come back after two days.
 */
final class SpamInvitationCancelListener implements View.OnClickListener
{
    private final SpamInvitationPopupTask owner;
    private final LoadingDialog2 dialog;

    SpamInvitationCancelListener(
            final SpamInvitationPopupTask owner, final LoadingDialog2 dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v)
    {
        dialog.dismiss();
    }
}
