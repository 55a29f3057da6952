package com.zalsabex.ui.view.chat.cell.system;

import com.veltenex.media.MessageParser;
import com.veltenex.chat.ChatMessage;

public class FormattedUpdateCell extends UpdateTextCell {

	@Override
	protected final String getText() {
		// The result is cached in text, just as in the parent class. The cell shows "vote_update"
		// notices, worded as the recent list words them.
		if (this.text == null) {
			byte [] data = ((ChatMessage) this.m_data).getContent();
			this.text = MessageParser.formatVoteMessage(((ChatMessage) this.m_data).getContent());
		}
		return this.text;
	}
}
