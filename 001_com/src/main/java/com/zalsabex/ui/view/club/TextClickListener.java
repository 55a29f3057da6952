/*
 * Opens a text popup at the top of the chat view, empty by default and capped at 1000 characters;
 * its result goes to a TextPostCallback.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.util.ResourceHelper;

final class TextClickListener implements View.OnClickListener
{
    final TextMenuItem menuItem;
	TextClickListener(TextMenuItem item)
	{
	    this.menuItem = item;
	}

	public final void onClick(View v)
	{
        EditTextPopup etp = new EditTextPopup(this.menuItem.chatView.getContext());
        etp.setTitle(ResourceHelper.getString(R.string.bt_message));
        etp.setDefault("");
		etp.setInputMode(1, 5);
        etp.setMaxTextLength(1000);
        // The callback is also kept in the chat view's popupCallback field, replacing any earlier
        // one.
        etp.setCallBack(this.menuItem.chatView.popupCallback = new TextPostCallback(this));
        etp.showAtTop(this.menuItem.chatView);
	}
}
