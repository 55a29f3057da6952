/*
 * Opens and builds the detail screen for one daily-life item. Two static entry points look up the
 * item by id. For an item in state 0 they stamp the current time as the last comment request, save
 * the item and request comments with its comment version. They then start this activity with the
 * id and a comment-focus flag. On build, the activity reads both extras back, reloads the item,
 * fills in buddy status and poster info, and shows a BTBuzzDetailView, opening the comment input
 * when asked.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.dailylife.CommentRequester;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.TimeUtils;

public class BTBuzzDetailActivity extends BBBaseActionActivity {
    /**
     * Does nothing when no item is stored under the id.
     */
    public static void openDetail(Context context, long itemId) {
        BBDailyLifeItemInfo item = UserDatabase.getInstance().dailyLifeDao.get(itemId);
        if (item != null) {
            // Only items in state 0 trigger a comment request, and the request time is saved
            // before the request is sent.
            if (item.getItemState() == 0) {
                item.setLastRequestComment(TimeUtils.getCurrentSeconds());
                DailyLifeManager.getInstance();
                DailyLifeManager.saveItem(item);
                CommentRequester.getInstance().requestComments(itemId, item.getCommentVersion());
            }
            Intent intent = new Intent();
            intent.setClass(context, BTBuzzDetailActivity.class);
            Bundle bundle = new Bundle();
            // These extra keys must match the ones read back in _onUIBuild.
            bundle.putLong("item_id", itemId);
            bundle.putBoolean("comment_focus", false);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Same as openDetail, except the comment-focus extra is true, so the screen opens with the
     * comment input shown.
     */
    public static void openDetailFocusingComment(Context context, long itemId) {
        BBDailyLifeItemInfo item = UserDatabase.getInstance().dailyLifeDao.get(itemId);
        if (item != null) {
            if (item.getItemState() == 0) {
                item.setLastRequestComment(TimeUtils.getCurrentSeconds());
                DailyLifeManager.getInstance();
                DailyLifeManager.saveItem(item);
                CommentRequester.getInstance().requestComments(itemId, item.getCommentVersion());
            }
            Intent intent = new Intent();
            intent.setClass(context, BTBuzzDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("item_id", itemId);
            bundle.putBoolean("comment_focus", true);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    protected void _onUIBuild(Bundle args) {
        super._onUIBuild(args);
        // Both extras must be present; openDetail and openDetailFocusingComment always set them.
        Long itemId = (Long) _getParamFromIntent("item_id");
        boolean focusCommentField = ((Boolean) _getParamFromIntent("comment_focus")).booleanValue();
        BBDailyLifeItemInfo item = UserDatabase.getInstance().dailyLifeDao.get(itemId);
        // Without a stored item there is nothing to show, so the activity finishes.
        if (item == null) {
            finish();
            return;
        }
        item.setIsMyBuddy(BuddyCache.getInstance().isBuddy(item.getUserId()));
        BBUserInfo userInfo;
        // For club items the club stands in as the poster: its icon, name and id fill a new
        // BBUserInfo, and the item's user id is overwritten with the club id.
        if (item.isFromClub()) {
            DBClubInfo club = DatabaseManager.getInstance().getClubInfoDao().get(item.getClubId());
            if (club != null) {
                long ava = club.getIcon();
                String name = club.getName();
                userInfo = new BBUserInfo();
                userInfo.setAvatar(ava);
                userInfo.setName(name);
                userInfo.setUserId(club.getClubId());
                item.setUserId(club.getClubId());
                item.setUserInfo(userInfo);
            } else {
                // With no stored club, a placeholder profile with avatar value 1 and the name
                // "club" still fills the poster fields.
                userInfo = new BBUserInfo();
                userInfo.setAvatar(1L);
                userInfo.setName("club");
                userInfo.setUserId(item.getClubId());
                item.setUserId(item.getClubId());
                item.setUserInfo(userInfo);
            }
        } else if (item.getUserId() > 0) {
            userInfo = UserInfoManager.getInstance().getUserInfo(item.getUserId());
            item.setUserInfo(userInfo);
        }
        // The view is built only after the poster info has been attached to the item.
        BTBuzzDetailView detailView = new BTBuzzDetailView(this, item);
        setContentView(detailView);
        if (focusCommentField) {
            detailView.showCommentInput();
            // The keyboard opens together with the focused comment box.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
