/*
 * Image control for a club being created. When an icon is tapped, it collects the timestamp of
 * every avatar image the base control holds and opens the create-mode browser on that list at the
 * tapped position. getIconListFromId builds the same timestamp list and ignores the id it is
 * given.
 */
package com.zalsabex.club.ui.profile.image;

import android.content.Context;
import android.util.AttributeSet;

import com.veltenex.model.TimestampFlag;
import com.veltenex.ui.control.profile.image.BBProfileBaseImageControl;

import java.util.ArrayList;
import java.util.List;

public class BTClubCreateImageControl extends BBProfileBaseImageControl {
	/**
	 * Finer control of how load from which list
	 */
	public final static int LOAD_FROM_LIST = -1;
	public BTClubCreateImageControl(Context context) {
		super(context);
	}

	public BTClubCreateImageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BTClubCreateImageControl(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void startBrowsing(Context context, long iconId, int position) {
		// The iconId argument is not used here; only position picks the starting page.
		ArrayList<TimestampFlag> images = this.getAvatarImages();
		ArrayList<Long> iconList = new ArrayList<Long>();
		for(TimestampFlag avatar: images) {
			iconList.add(avatar.timestamp);
		}
		BTClubCreateImageBrowserActivity.startBrowsing(context, iconList, position);
	}

	// a club being created has no club ID yet, so the icons always come from the avatar images
	@Override
	protected List<Long> getIconListFromId(long iconId) {
		ArrayList<TimestampFlag> images = this.getAvatarImages();
		ArrayList<Long> iconList = new ArrayList<Long>();
		for(TimestampFlag avatar: images) {
			iconList.add(avatar.timestamp);
		}
		return iconList;
	}
}
