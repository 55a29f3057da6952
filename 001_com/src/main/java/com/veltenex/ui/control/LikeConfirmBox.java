/*
 * Builds a confirmation popup that shows the other user's avatar beside the current user's cover,
 * with buttons wired to the three LikeConfirm listeners. The field type holds the other user's id,
 * which the message listener later fires as a start-chat event. The popup is created before any
 * user-info request because AvatarRefreshTask needs it to check that the popup is still showing.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.ViewHelper;

public final class LikeConfirmBox {
    protected View view;
    int type;
    private PopupController popup;

    public LikeConfirmBox(Context context, int userId, boolean backToFlip) {
        this.view = LayoutInflater.from(context).inflate(LayoutIds.bb_new_buddy_like_confirm_box, null);
        this.type = userId;
        // With backToFlip, only the OK button stays, and it just closes the popup. Otherwise OK is
        // hidden, continue closes the popup, and message closes it and then starts a chat.
        if (backToFlip) {
            ViewHelper.setVisibility(view, ResourceIds.bt_flip_message, View.GONE);
            ViewHelper.setVisibility(view, ResourceIds.bt_flip_continue, View.GONE);
            ViewHelper.setOnClick(view, ResourceIds.like_popup_btn_ok, new LikeConfirmOkListener(this));
        } else {
            ViewHelper.setVisibility(view, ResourceIds.like_popup_btn_ok, View.GONE);
            ViewHelper.setOnClick(view, ResourceIds.bt_flip_continue, new LikeConfirmContinueListener(this));
            ViewHelper.setOnClick(view, ResourceIds.bt_flip_message, new LikeConfirmMessageListener(this));
        }

        BBAvatarControl2 otherAvatar = (BBAvatarControl2) this.view.findViewById(ResourceIds.avatar_icon1);
        BBAvatarControl2 myAvatar = (BBAvatarControl2) this.view.findViewById(ResourceIds.avatar_icon2);

        BBUserInfo user = UserInfoManager.getInstance().getUserInfo(this.type);
        this.popup = new PopupController(this.view, false);
        // Cached info with a version above zero sets the avatar at once. An invalid version also
        // triggers a refresh that may replace it later.
        if (user.getVersion() > 0) {
            otherAvatar.setAvatarId(user.getAvatar());
        }

        if (!user.isValidVersion()) {
            UserInfoManager.getInstance().requestUserInfo(this.type, new AvatarRefreshTask(otherAvatar, this.type, this.popup, ((byte) 0)));
        }

        myAvatar.setAvatarId(MyUserInfoManager.getInstance().getCover());
    }

    public final void showInPopup(View view) {
        popup.show(view);
    }

    public final void setLocation(String location) {
        // TextUtils.isEmpty treats null and the empty string alike, so both hide the location
        // panel.
        if (TextUtils.isEmpty(location)) {
            ViewHelper.setVisibility(this.view, ResourceIds.location_panel, View.GONE);
        } else {
            ViewHelper.setVisibility(this.view, ResourceIds.location_panel, View.VISIBLE);
            ViewHelper.setText2(this.view, ResourceIds.location_text, location);
        }
    }

    public final void dismissIfShowing() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
