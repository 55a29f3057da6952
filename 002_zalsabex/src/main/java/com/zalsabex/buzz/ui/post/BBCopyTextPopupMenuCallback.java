/*
 * Copies the post header's message text to the clipboard when the popup menu reports the copy item
 * id; any other id is ignored.
 */
package com.zalsabex.buzz.ui.post;

import com.veltenex.media.ClipboardHelper;
import com.veltenex.ui.control.MenuItemClickListener;

class BBCopyTextPopupMenuCallback implements MenuItemClickListener {
	public static final int COPY_TEXT_ID = 1004;

	public BBCopyTextPopupMenuCallback(BTBuzzPostHeader post) {
		header = post;
	}

	final BTBuzzPostHeader header;

	@Override
	public void onMenuItemClick(Object selectedId) {
		// The cast assumes the menu passes an Integer id.
		int i = (Integer) selectedId;
		if (i == COPY_TEXT_ID) {
			ClipboardHelper.getInstance().copyText(header.mPostText.getText());
		}
	}
}
