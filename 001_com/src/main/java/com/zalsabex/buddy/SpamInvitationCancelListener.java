/*
 * Cancel button listener for the spam invitation popup built by SpamInvitationPopupTask. It only
 * dismisses the dialog and leaves the reminder preferences untouched.
 */
package com.zalsabex.buddy;

import android.view.View;

import com.veltenex.ui.control.ModalPopup;

final class SpamInvitationCancelListener implements View.OnClickListener
{
    private final SpamInvitationPopupTask owner;
    private final ModalPopup dialog;

    SpamInvitationCancelListener(
            final SpamInvitationPopupTask owner, final ModalPopup dialog)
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
