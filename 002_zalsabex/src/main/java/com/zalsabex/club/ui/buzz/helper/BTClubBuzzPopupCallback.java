/*
 * Handles clicks in the club buzz menu. The badge, an Integer menu code, selects one of three
 * targets, all for the club given at construction: the post screen (for words, a picture or
 * content sharing), the club's notification list, or the doodle screen.
 */
package com.zalsabex.club.ui.buzz.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalsabex.club.ui.buzz.ClubBuzzPostActivity;
import com.zalsabex.club.ui.buzz.notification.BTClubBuzzNotificationActivity;
import com.veltenex.manager.helper.ActivityRegistry;
import com.veltenex.ui.control.MenuItemClickListener;

public class BTClubBuzzPopupCallback implements MenuItemClickListener {

	public static final int MENU_WORDS = 1;
	public static final int MENU_PICTURE = 2;
	private static final int MENU_VOICE = 3;
	private static final int MENU_MYBUZZ = 4;
	public static final int MENU_MESSAGE = 5;
	public static final int MENU_DOODLE = 6; // for doodle club buzz.
	public static final int MENU_FLASH = 7; // for flash club buzz.

    public static final int MENU_RICH_CONTENT = 8;

    public static final int MENU_CONTENT_SHARING = 9; // for content sharing club buzz.

	private final int mClubId;
	private final Context mContext;
	//constructor
	public BTClubBuzzPopupCallback(final Context context, int clubId){
		mClubId=clubId;
		mContext=context;
	}

	@Override
	public void onMenuItemClick(Object badgeObject) {
		// The badge must be an Integer: another type throws ClassCastException and null throws
		// NullPointerException. Codes with no case here, such as voice, my buzz, flash and rich
		// content, do nothing.
		switch(((Integer)badgeObject).intValue()){
			case MENU_PICTURE:
				ClubBuzzPostActivity.startClubBuzzActivity(mContext, mClubId, MENU_PICTURE);
				break;
			case MENU_WORDS:
				ClubBuzzPostActivity.startClubBuzzActivity(mContext, mClubId, MENU_WORDS);
				break;

            case MENU_CONTENT_SHARING:
                // Unlike the words and picture cases, this passes the post activity's own type
                // constant rather than the menu code.
                ClubBuzzPostActivity.startClubBuzzActivity(mContext, mClubId, ClubBuzzPostActivity.TYPE_CONTENT_SHARING);
                break;

			case MENU_MESSAGE:
				BTClubBuzzNotificationActivity.showAllNotification(mContext,mClubId);
				break;
            case MENU_DOODLE:
                // The doodle screen is found by its registry key and started for a result with
                // request code 1202. This needs the context to be an Activity; otherwise the cast
                // throws.
                Class doodleActivity = ActivityRegistry.getActivityClass("BT_DOODLE_ACTIVITY");
                Intent intent = new Intent(mContext, doodleActivity);
                ((Activity)mContext).startActivityForResult(intent, 1202);
                break;
		}
	}

}
