/*
 * Cover header view that inflates the buzz cover layout into itself and keeps the avatar control,
 * the username text and the cover control found in it. Its setters forward user info, show mode,
 * edit state, callback and cover id to those children.
 */
package com.zalsabex.buzz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.buzz.BuzzLayoutIds;
import com.zalsabex.buzz.BuzzViewIds;
import com.veltenex.ui.control.BBCoverControl;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.ui.control.CoverCallback;
import com.veltenex.ui.control.UserActionType;

public class BBBuzzCoverView extends FrameLayout{

    private BBCoverControl cover;
    private BBUserAvatarControl avatar;
    private TextView usernameView;

    public BBBuzzCoverView(Context context) {
        // Passes null attributes so all setup happens in the two-argument constructor.
        this(context, null);
    }

    public void setShowMode(UserActionType showMode) {
        avatar.setShowMode(showMode);
    }

    public BBBuzzCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as root adds the layout's views as children, which the
        // findViewById calls right after need.
        inflate(context, BuzzLayoutIds.bt_buzz_cover, this);

        avatar = (BBUserAvatarControl) findViewById(BuzzViewIds.dl_item_avatar);
        usernameView = (TextView) findViewById(BuzzViewIds.dl_item_username);
        cover = (BBCoverControl) findViewById(BuzzViewIds.dl_cover);
    }

    /**
     * The name, user id, avatar id and cover id go straight to the child controls; nothing is kept
     * in this view.
     */
    public void setInfo(int userId, String username, long avatarId, long coverId){
        usernameView.setText(username);
        avatar.setUserId(userId);
        avatar.setAvatarId(avatarId);
        cover.setCoverId(coverId);
    }

    public void setEditable(boolean editable) {
        cover.setEditable(editable);
    }

    public void setCallback(CoverCallback callback) {
        cover.setCallback(callback);
    }

    public final void setCoverId(long coverId) {
        cover.setCoverId(coverId);
    }
}
