/*
 * Shows one notification row: a small user avatar next to a text giving the number of new
 * messages. The layout is inflated and both controls are found in the constructor, and setMessage
 * fills them.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.buzz.BuzzLayoutIds;
import com.zalsabex.buzz.BuzzStringIds;
import com.zalsabex.buzz.BuzzViewIds;
import com.veltenex.ui.control.BBUserAvatarMiniControl;
import com.veltenex.util.ResourceHelper;

public class BTBuzzNotificationItemView extends RelativeLayout{

    private BBUserAvatarMiniControl avatarControl;
    private TextView messageText;

    public BTBuzzNotificationItemView(Context context) {
        // Delegates with null attributes so both constructors share one setup.
        this(context, null);
    }

    public BTBuzzNotificationItemView(Context context, AttributeSet attr) {
        super(context, attr);
        inflate(context, BuzzLayoutIds.bt_buzz_notification, this);
        avatarControl = (BBUserAvatarMiniControl) findViewById(BuzzViewIds.dl_message_avatar);
        messageText = (TextView) findViewById(BuzzViewIds.dl_message_text);
    }
    
    public void setMessage(int userId, long number) {
    	avatarControl.setUserId(userId);
    	// The count fills the bt_num_new_message format string; for number 3 the text is that
    	// format with 3 in place.
    	messageText.setText(ResourceHelper.getFormattedString(BuzzStringIds.bt_num_new_message, number));
    }

}
