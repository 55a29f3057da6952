package com.zalsabex.ui.view.club;

import android.view.View;

import com.veltenex.ui.control.LoadingDialog2;

/**
 * Closes the given dialog on click; the chat view reference is not used here.
 */
final class DialogDismissListener implements View.OnClickListener
{
    final BTClubChatView chatView;
    final LoadingDialog2 dialog;
	DialogDismissListener(BTClubChatView view, LoadingDialog2 dialog2)
	{
	    this.chatView = view;
	    this.dialog = dialog2;
	}

	public final void onClick(View v)
	{
		this.dialog.dismiss();
	}
}
