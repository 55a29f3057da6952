/*
 * Shows profile icons whose ids come either from a club or from a list supplied by the caller, and
 * opens the matching image browser. getIconListFromId returns the ids and records in
 * mLoadedFromList which source it used. startBrowsing later reads that flag to choose between the
 * list browser and the club browser.
 */
package com.zalsabex.club.ui.profile.image;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.ui.control.profile.image.BBProfileBaseImageControl;

import java.util.ArrayList;
import java.util.List;

public class BTClubProfileImageControl extends BBProfileBaseImageControl {
	/**
	 * getIconListFromId returns mIconList instead of a club's icons when given an id equal to
	 * this.
	 */
	public static final int LOAD_FROM_LIST = -1;
	/**
	 * Whether the icons shown came from mIconList rather than from a club.
	 */
	private boolean mLoadedFromList;
	private List<Long> mIconList;
	public BTClubProfileImageControl(Context context) {
		super(context);
		mIconList = new ArrayList<Long>();
	}

	public BTClubProfileImageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
		mIconList = new ArrayList<Long>();
	}

	public BTClubProfileImageControl(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mIconList = new ArrayList<Long>();
	}

	@Override
	protected void startBrowsing(Context context, long userId, int currentIndex) {
		// Icons shown from the list have no club to reload them from, so the list is browsed.
		if (mLoadedFromList) {
			BTClubCreateImageBrowserActivity.startBrowsing(context, mIconList, currentIndex);
		} else {
			BTClubProfileImageBrowserActivity.startBrowsing(context, userId, currentIndex);
		}
	}
	public void setIconListToLoad(List<Long> list) {
		mIconList = list;
	}
	/**
	 * This must run before startBrowsing, because it sets the flag that startBrowsing reads. For
	 * example, an id of -1 returns mIconList, while 42 loads the icons of club 42.
	 */
	@Override
	protected List<Long> getIconListFromId(long userId) {
		mLoadedFromList = userId == LOAD_FROM_LIST;
		if (mLoadedFromList) {
			return mIconList;
		} else {
			BTClubInfo clubInfo = new BTClubInfo((int)userId);
			return clubInfo.getIconIds();
		}
	}

}
