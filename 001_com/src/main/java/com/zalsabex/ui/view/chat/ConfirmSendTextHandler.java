/*
 * Confirm-box callback for a link shared with an optional note. The right-hand button first sends
 * the LinkItem as a share link. It then sends the edit field's contents as a separate text
 * message, unless that text is blank.
 */
package com.zalsabex.ui.view.chat;

import android.text.TextUtils;
import android.widget.EditText;

import com.veltenex.chat.item.LinkItem;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ConfirmSendTextHandler implements ConfirmBoxCallback {
	final BTChatView chatView;
	final Object data;
	final EditText text;
	
	ConfirmSendTextHandler(BTChatView chatView, Object data, EditText text) {
		this.chatView = chatView;
		this.data = data;
		this.text = text;
	}

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
        if (!isLeft) {
            LinkItem item = (LinkItem) data;
            chatView.sendShareLink(item.getTitle(), item.getCaption(), item.getThumbUrl(), item.getUrl(), item.getServiceId(), item.isVideo());
            // Only the blank check trims, so the untrimmed text is sent. For example, " hi " is
            // sent with its spaces, while "   " sends nothing.
            if (!TextUtils.isEmpty(text.getText()
                                       .toString()
                                       .trim())) {
                chatView.sendText(text.getText()
                                        .toString());
            }
        }
    }	
}
