/*
 * Builds the row for a not-friend notice from an inflated layout that holds a text view and a
 * button, and lets NotFriendCell set its text and button state. A click on the button goes to a
 * RequestClickListener, which reads owner to reach the cell's fromId.
 */
package com.zalsabex.ui.view.chat.cell.buddy.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.view.BBBaseUpdateItemUIView;
import com.veltenex.util.ResourceHelper;

final class FriendRequestView extends BBBaseUpdateItemUIView {
    final NotFriendCell owner;
    private TextView titleView;
    private Button actionButton;

    public FriendRequestView(NotFriendCell notFriendCell, Context context) {
        super(context, false);
        owner = notFriendCell;
    }

    @Override
    protected final View createRowView(Context context) {
    	RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context)
    			.inflate(R.layout.bt_friend_request_reminder, null);
    	// setTitleText and setActionEnabled use these fields, so createRowView must have run
    	// before either is called.
    	titleView = (TextView)layout.findViewById(R.id.textView);
    	actionButton = (Button) layout.findViewById(R.id.button);
    	actionButton.setOnClickListener(new RequestClickListener(
    			this));
    	return layout;
    }

    public final void setTitleText(String text) {
    	titleView.setText(text);
    }

    public final void setActionEnabled(boolean enabled) {
        // When enabled, the button shows the send-request label; when disabled, it shows the
        // request-sent label and accepts no further clicks.
        if (enabled) {
            actionButton.setText(ResourceHelper.getString(R.string.bt_send_friend_request));
            actionButton.setEnabled(true);
        } else {
            actionButton.setText(ResourceHelper.getString(R.string.label_request_sent_profile));
            actionButton.setEnabled(false);
        }
    }
}
