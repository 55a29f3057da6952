/*
 * Handles clicks from the club buzz post menu by routing the clicked menu code to a screen for
 * this club. The words, pictures and content-sharing codes open ClubBuzzPostActivity with the
 * matching post type. The doodle code starts an activity class that the Router looks up by key.
 * The message code opens the club's notification list.
 */
package com.zalsabex.club.ui.buzz.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalsabex.club.ui.buzz.ClubBuzzPostActivity;
import com.zalsabex.club.ui.buzz.notification.BTClubBuzzNotificationActivity;
import com.veltenex.data.chat.Router;
import com.veltenex.ui.control.MenuItemListener;

public class BTClubBuzzPopupCallback implements MenuItemListener {
    public final static int MENU_WORDS = 1; //文字
    public final static int MENU_PICTURE = 2; //图片
    private static final int MENU_VOICE = 3; // 语音
    private static final int MENU_MYBUZZ = 4;
    public final static int MENU_MESSAGE = 5; // 动态通知消息
    public static final int MENU_DOODLE = 6; //涂鸦
    public static final int MENU_FLASH = 7; //速记本
    public static final int MENU_RICH_CONTENT = 8; //超文本动态
    public static final int MENU_CONTENT_SHARING = 9; //内容分享
    private final int mClubId;
    private final Context mContext;

    public BTClubBuzzPopupCallback(Context context, int clubId) {
        mClubId = clubId;
        mContext = context;
    }

    @Override
    public void onMenuItemClick(Object o) {
        // The menu object is unboxed as an Integer: a non-Integer throws ClassCastException and
        // null throws NullPointerException. Codes with no case fall through silently.
        switch ((Integer) o) {
            case MENU_WORDS:
                // The third argument is a post type of ClubBuzzPostActivity, not the menu code.
                ClubBuzzPostActivity.startClubBuzzActivity(mContext, mClubId, ClubBuzzPostActivity.TYPE_WORDS);
                break;
            case MENU_PICTURE:
                ClubBuzzPostActivity.startClubBuzzActivity(mContext, mClubId, ClubBuzzPostActivity.TYPE_PICTURES);
                break;
            case MENU_CONTENT_SHARING:
                ClubBuzzPostActivity.startClubBuzzActivity(mContext, mClubId, ClubBuzzPostActivity.TYPE_CONTENT_SHARING);
                break;
            case MENU_RICH_CONTENT:
                break;
            case MENU_DOODLE:
                // The doodle screen is resolved by its string key through Router instead of by a
                // class reference.
                Class CBTClubBuzzDoodleActivity = Router.getInstance().getActivityClass("BT_DOODLE_ACTIVITY");
                Intent intent = new Intent(mContext, CBTClubBuzzDoodleActivity);
                ((Activity) mContext).startActivityForResult(intent, 1202);
                break;
            case MENU_MYBUZZ:
                break;
            case MENU_VOICE:
                break;
            case MENU_MESSAGE:
                BTClubBuzzNotificationActivity.showAllNotification(mContext, mClubId);
                break;
        }
    }
}
