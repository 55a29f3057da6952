package com.zalsabex.club.ui.profile.image;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.ui.control.profile.image.BBProfileBaseImageControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Image control for a club profile; the id passed in is a club id unless it equals LOAD_FROM_LIST.
 */
public class BTClubProfileImageControl extends BBProfileBaseImageControl {
	/**
	 * Finer control of how load from which list
	 */
	public final static int LOAD_FROM_LIST = -1;
	/**
	 * Starts empty so that LOAD_FROM_LIST never returns null before setIconListToLoad is called.
	 */
	private List<Long> mIconList;
	/**
	 * Whether the icons shown came from mIconList rather than from a club.
	 */
	private boolean mLoadedFromList;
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
	protected void startBrowsing(Context context, long clubId, int position) {
		// A club's browser reloads the icons itself from the club id; icons shown from the list
		// have no club, so the list itself is browsed.
		if (mLoadedFromList) {
			BTClubCreateImageBrowserActivity.startBrowsing(context, mIconList, position);
		} else {
			BTClubProfileImageBrowserActivity.startBrowsing(context, clubId, position);
		}
	}
	

	public void setIconListToLoad(List<Long> icon) {
		mIconList = icon;
	}
	// the id is a club ID; LOAD_FROM_LIST (-1) browses the list given to setIconListToLoad instead
	@Override
	protected List<Long> getIconListFromId(long iconId) {
		// The long id is narrowed to the int club id that BTClubInfo takes.
		mLoadedFromList = iconId == LOAD_FROM_LIST;
		return mLoadedFromList ? mIconList : new BTClubInfo((int)iconId).getIconIds();
	}
}
