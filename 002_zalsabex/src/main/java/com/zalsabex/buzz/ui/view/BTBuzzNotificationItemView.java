/*
 * A RelativeLayout that inflates the notification layout into itself and shows a small user avatar
 * beside a formatted message line. The constructor binds both child views, and setMessage then
 * fills them.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.BBUserAvatarMiniControl;

public class BTBuzzNotificationItemView extends RelativeLayout {
	private BBUserAvatarMiniControl mAvatar;
	private TextView mMessage;
	
	public BTBuzzNotificationItemView(Context context) {
		this(context, null);
	}
	
	public BTBuzzNotificationItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Passing this as the root attaches the inflated children directly to this view, so the
		// findViewById calls below can find them.
		inflate(context, R.layout.bt_buzz_notification, this);
		mAvatar = (BBUserAvatarMiniControl) findViewById(R.id.dl_message_avatar);
		mMessage = (TextView) findViewById(R.id.dl_message_text);
	}
	
	public void setMessage(int avatarId, long timestamp) {
		mAvatar.setUserId(avatarId);
		// The long timestamp argument is used as the only format argument of the
		// bt_num_new_message string resource.
		String text = ResourceHelper.formatString(R.string.bt_num_new_message, timestamp);
		mMessage.setText(text);
	}
}
