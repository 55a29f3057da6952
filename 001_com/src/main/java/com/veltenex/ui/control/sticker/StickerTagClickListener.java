package com.veltenex.ui.control.sticker;

import android.view.View;

import com.veltenex.core.event.ChatUiEvents;
import com.veltenex.orm.main.UserDatabase;

/**
 * Sends the clicked sticker name, stored as the view tag, into the chat input and then marks
 * that sticker used, for the recent tab.
 */
final class StickerTagClickListener implements View.OnClickListener {
	final BTStickerContentTable	table;

	StickerTagClickListener(BTStickerContentTable _table) {
		table = _table;
	}

	@Override
	public final void onClick(View v) {
		String tag = (String) v.getTag();
		ChatUiEvents.getInstance().getInsertSticker().fire(tag);
		UserDatabase.getInstance().stickerDao.setLastUsed(tag);
	}
}
