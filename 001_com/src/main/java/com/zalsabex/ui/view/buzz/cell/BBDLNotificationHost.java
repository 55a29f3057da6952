/*
 * Banner that shows the avatar of the latest notification sender and a count of unread
 * notifications. updateUnread reads both from the notification table and fills the views through
 * setMessage. It returns true only when at least one notification is unread.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.BBUserAvatarMiniControl;

public class BBDLNotificationHost extends RelativeLayout {
    private BBUserAvatarMiniControl avatarView;
    private TextView messageView;
    
    public BBDLNotificationHost(Context context){
        this(context, null);
    }
    
    public BBDLNotificationHost(Context context, AttributeSet attrs){
        super(context, attrs);
        
        inflate(context, R.layout.bt_buzz_notification, this);
        avatarView = (BBUserAvatarMiniControl) findViewById(R.id.dl_message_avatar);
        messageView = (TextView)findViewById(R.id.dl_message_text);
    }
    
    public void setMessage(int userId, long numOfMsgs){
        this.avatarView.setUserId(userId);
        // The count is formatted into the bt_num_new_message string.
        messageView.setText(getContext().getString(R.string.bt_num_new_message, numOfMsgs));
    }
    
    public final boolean updateUnread() {
        long unreadCount = UserDatabase.getInstance().notificationDao.getUnreadCount();
        // With zero unread, no sender is looked up and the views keep what they showed before.
        if(unreadCount > 0){
            int userId = UserDatabase.getInstance().notificationDao.getLatestSenderId();
            setMessage(userId, unreadCount);
            return true;
        }
        return false;
    }
}
