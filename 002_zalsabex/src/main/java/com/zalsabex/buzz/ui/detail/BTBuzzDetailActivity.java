/*
 * Opens the detail screen for one stored buzz post. It looks the post up by the id passed in the
 * intent and closes itself when that row is gone. It may then queue a comment refresh and fills in
 * the sender. Finally it shows a BTBuzzDetailView, with the comment box open when asked.
 */
package com.zalsabex.buzz.ui.detail;

import android.os.Bundle;
import android.view.WindowManager;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzCommentRequestQueue;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.buddy.BuzzStateManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuzzDetailActivity extends BBBaseActionActivity {

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
	    super._onUIBuild(savedInstanceState);

	    final Long itemId = (Long) _getParamFromIntent("buzz_bundle_item_id");
        BBBuzzItemInfo item = DatabaseManager.getBuzzItemDao().get(itemId);
        // Nothing can be shown without the stored post, so the screen closes at once.
        if (item == null) {
            Logger.error("Can't find item with itemId=" + itemId);
            finish();
            return ;
        }

        // When the item state is 0, the request time is saved before the comment fetch is queued
        // with the post's comment version.
        if (item.getItemState() == 0) {
            item.setLastRequestComment(TimeUtil.now());
            BBBuzzItemManager.getInstance().save(item);
            // pre-load comment
            BBBuzzCommentRequestQueue.getInstance().add(itemId, item.getCommentVersion());
        }
        
	    // The flag must be present in the intent, because unboxing a missing value throws.
	    final boolean isShowComment =  (Boolean) _getParamFromIntent("buzz_bundle_comment_focus");
		        
	    item.setIsMyBuddy(BuzzStateManager.getInstance().isBuddy(item.getUserId()));
	            
	    // Club posts are shown as sent by the club: its id replaces the user id, and the name and
	    // avatar come from the intent, with the avatar set to -1 when absent.
	    if (item.isFromClub()) {
	        
            BBUserInfo senderInfo = new BBUserInfo();
            senderInfo.setAvatar(getIntent().getLongExtra("club_avatar", -1));
            senderInfo.setName(getIntent().getStringExtra("club_name"));
            senderInfo.setUserId(item.getClubId());
            item.setUserId(item.getClubId());
            item.setUserInfo(senderInfo);
        } else if (item.getUserId() > 0) {
            final int userId = item.getUserId();
            item.setUserInfo(UserInfoManager.getInstance().getUserInfo(userId));
        }
	    final BTBuzzDetailView detailView = new BTBuzzDetailView(this, item);
	    setContentView(detailView);
	    if (isShowComment) {
	        detailView.showCommentBox();
	        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	    }
    }
}
