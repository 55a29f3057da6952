/*
 * Shows one stored buzz post in a detail view. openDetail puts the item id, the comment-focus flag
 * and the club name and avatar into the intent, and _onUIBuild takes them from it and loads the
 * item. It may queue a comment refresh and sets who the post is shown as coming from. It then
 * builds BTBuzzDetailView and, if asked, opens its comment box with the keyboard.
 */
package com.zalsabex.buzz.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCommentRequestQueue;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.media.BuddyManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.LogUtil;
import com.veltenex.util.TimeUtil;

public class BTBuzzDetailActivity extends BBBaseActionActivity {
    /**
     * Opens an item of the buzz store, with the comment box focused or not; a club's post names
     * the club and its avatar.
     */
    public static void openDetail(Context context, long itemId, boolean focusComment, String clubName, long clubAvatar) {
        Intent intent = new Intent(context, BTBuzzDetailActivity.class);
        intent.putExtra("buzz_bundle_item_id", itemId);
        intent.putExtra("buzz_bundle_comment_focus", focusComment);
        intent.putExtra("club_name", clubName);
        intent.putExtra("club_avatar", clubAvatar);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        Long itemId = (Long)_getParamFromIntent("buzz_bundle_item_id");
        BBBuzzItemInfo info = DatabaseManager.getBuzzItemDao().get(itemId);
        if (info == null) {
            LogUtil.logError("Can't find item with itemId=" + itemId);
            // With no stored item there is nothing to show, so the activity closes before any view
            // is built.
            finish();
            return;
        }

        // Request for new comments
        if (info.getItemState() == 0) {
            // For items in state 0 the request time is recorded and saved before queueing, and the
            // queue gets the item's current comment version.
            info.setLastRequestComment(TimeUtil.getCurrentTime());
            BBBuzzItemManager.getInstance().save(info);
            BBBuzzCommentRequestQueue.getInstance().add(itemId, info.getCommentVersion());
        }

        boolean focus = (Boolean)_getParamFromIntent("buzz_bundle_comment_focus");
        // Buddy status is looked up with the poster's own id, so this must run before a club
        // post's user id is replaced by the club id below.
        info.setIsMyBuddy(BuddyManager.getInstance().isMyBuddy(info.getUserId()));
        if(info.isFromClub()){
            BBUserInfo userInfo = new BBUserInfo();
            // A club post is shown under the club: its name and avatar come from the intent (the
            // avatar is -1 if absent) and its user id becomes the club id.
            userInfo.setAvatar(getIntent().getLongExtra("club_avatar", -1L));
            userInfo.setName(getIntent().getStringExtra("club_name"));
            userInfo.setUserId(info.getClubId());
            info.setUserId(info.getClubId());
            info.setUserInfo(userInfo);
        }else if(info.getUserId()>0){
            int userid = info.getUserId();
            info.setUserInfo(UserInfoManager.getInstance().getUserInfo(userid));
        }
        BTBuzzDetailView view = new BTBuzzDetailView(this, info);

        setContentView(view);
        // The comment box is opened only after setContentView, and the soft keyboard is requested
        // visible along with it.
        if (focus) {
            view.showCommentBox();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
