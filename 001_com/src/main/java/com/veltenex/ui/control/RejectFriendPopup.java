/*
 * A warning popup for rejecting a friend request. The constructor shows the check panel, hides the
 * icon and sets the warning text; onAction saves the checkbox choice.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;

import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;
import com.veltenex.media.PopupPrefs;
import com.veltenex.util.ViewHelper;

public final class RejectFriendPopup extends PopupBase {
    public RejectFriendPopup (final Context context) {
        super(context);
        ViewHelper.setVisibility(view, ResourceIds.bt_base_popup_check_panel, View.VISIBLE);
        ViewHelper.setVisibility(view, ResourceIds.bt_base_popup_icon, View.GONE);

        ViewHelper.setTextRes(view, ResourceIds.bt_base_popup_text, StringResources.bt_reject_user_warning);
    }

    @Override
    public final void onAction () {
        boolean isCheck = ViewHelper.isChecked2(view, ResourceIds.like_check_box);
        // Stores the negated check state, so ticking the box stores false for the hint preference.
        PopupPrefs.getInstance()._setBoolean("show_reject_friend_request_hint", !isCheck);
    }
}
