/*
 * Closes a given modal popup when its confirm button is clicked; both BuzzClickListener and
 * TextPostCallback use it for their message popups.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.veltenex.ui.control.ModalPopup;

final class DialogDismissListener implements View.OnClickListener
{
    final BTClubChatView chatView;
    final ModalPopup dialog;
	DialogDismissListener(BTClubChatView view, ModalPopup dialog2)
	{
	    this.chatView = view;
	    this.dialog = dialog2;
	}

	public final void onClick(View v)
	{
		this.dialog.dismiss();
	}
}
