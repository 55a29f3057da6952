/*
 * Update row whose text is the raw message content decoded with the platform default charset. The
 * text is built once and cached in the inherited text field.
 */
package com.zalsabex.ui.view.chat.cell.system;

import com.veltenex.chat.ChatMessage;

public class PlainTextUpdateCell extends UpdateTextCell {

	@Override
	protected final String getText() {
		if (this.text == null) {
			this.text = new String(
					((ChatMessage) this.m_data).getContent());
		}
		return this.text;
	}

}
