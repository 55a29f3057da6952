/*
 * Builds and shows the sent-successfully popup: a check icon above a centred label. These are
 * placed in a vertical confirm popup centred on the chat content view, with back-to-previous-app
 * and continue-chatting buttons. The press is handled by a SentSuccessCallback, which sets the
 * activity result and finishes.
 */
package com.zalsabex.ui.view.chat;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.VerticalConfirmPopup;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

final class SentSuccessPopupRunnable implements Runnable {
	final BTChatView chatView;
	
    SentSuccessPopupRunnable(BTChatView chatView) {
    	this.chatView = chatView;
    }

    @Override
    public final void run() {
        Context context = chatView.getContext();

        // This runs later than it was posted, so the content view or context may be missing; in
        // that case no popup is shown.
        if ((chatView.m_contentView != null) && (context != null)) {
            LinearLayout contentView = new LinearLayout(context);
            contentView.setOrientation(LinearLayout.VERTICAL);
            contentView.setGravity(Gravity.CENTER);

            ImageView check = new ImageView(context);
            // The same padding above and below keeps the icon centred vertically.
            check.setPadding(0, DimensionConstants.sizeTen, 0, DimensionConstants.sizeTen);
            check.setImageDrawable(ResourceHelper.getDrawable(R.drawable.ok_popup_icon));

            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setText(ResourceHelper.getString(R.string.label_sent_successfully));

            contentView.addView(check);
            contentView.addView(text);

            ConfirmPopup popup = new VerticalConfirmPopup(chatView.getContext(), "", contentView);
            // Stored on the chat view, replacing any earlier callback held there.
            chatView.confirmCallback = new SentSuccessCallback(this);
            popup.setCallback(chatView.confirmCallback);
            popup.setCancelButtonText(R.string.label_back_to_prev_app);
            popup.setConfirmBtnText(R.string.label_continue_chatting);
            popup.showAtCenter(chatView.m_contentView);
        }    	
    }	
}
