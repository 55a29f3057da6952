/*
 * Receives the result of the text popup. Blank input brings up a modal message with a confirm
 * button that dismisses it, and any other text is sent through the chat view's message sender.
 * Cancelling does nothing.
 */
package com.zalsabex.ui.view.club;

import android.app.Activity;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.ui.control.ModalPopup;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

final class TextPostCallback implements EditTextPopupCallback
{
    final TextClickListener clickListener;
	TextPostCallback(TextClickListener listener)
	{
	    this.clickListener = listener;
	}

	public final void onCancel()
	{
	}

	public final void onFinish(String text)
	{
	    // The chat view is reached through the click listener and its menu item.
	    BTClubChatView chatView = this.clickListener.menuItem.chatView;
        // Text made only of whitespace counts as empty: "  " trims to length 0 and gets the popup,
        // while " a " is sent as typed, untrimmed.
        if(text.trim().length() <= 0) {
            Activity activity = chatView.getActivity();
            ViewGroup viewGroup = (ViewGroup)activity.getLayoutInflater().inflate(R.layout.bt_on_logout_popup, null, true);
            TextView label = (TextView)viewGroup.findViewById(R.id.error_message_text);
            label.setText(ResourceHelper.getString(R.string.label_nothing_to_post));
            // Uses the same minimum width of about two thirds of the screen as the buzz popup.
            label.setMinWidth(((int)(0.666666686534882f * ResourceHelper.getScreenWidth())));
            final ModalPopup dialog = new ModalPopup(activity, viewGroup);
            dialog.show();
            ViewHelper.setOnClick(viewGroup, R.id.confirm_btn, new DialogDismissListener(chatView, dialog));
        }
        else {
            // Send mode is changed only on the sending path, never for blank input.
            chatView.setSendMode(1);
            // Every send carries the chat view's current whisper mode and seconds, as the group chat does.
            chatView.messageSender.sendTextWithTags(text, null, new Pair<Integer, Integer>(chatView.whisperMode, chatView.whisperSeconds));
        }
	}
}
