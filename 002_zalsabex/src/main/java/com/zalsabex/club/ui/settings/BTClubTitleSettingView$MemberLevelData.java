package com.zalsabex.club.ui.settings;

import android.os.Bundle;

import com.zalsabex.club.data.BTClubInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The title screen's editable state: whether titles are shown, the seven titles, and whether the
 * owner changed anything. It starts from the club's stored data or from a saved bundle.
 */
class BTClubTitleSettingView$MemberLevelData {
	private static final String KEY_TITLE_SHOWN = "TITLE_SHOWN";
	private static final String KEY_TITLES = "TITLES";
	private static final String KEY_EDITED = "EDITED";

	final BTClubTitleSettingView view;
	boolean titleShown;
	List titles;
	boolean isEdited;

	BTClubTitleSettingView$MemberLevelData(BTClubTitleSettingView view, int clubId) {
		this.view = view;
		BTClubInfo clubInfo = new BTClubInfo(clubId);
		this.titleShown = clubInfo.isTitleShown();
		this.titles = clubInfo.getTitles();
		this.isEdited = false;
	}

	BTClubTitleSettingView$MemberLevelData(BTClubTitleSettingView view, Bundle bundle) {
		this.view = view;
		this.titleShown = bundle.getBoolean(KEY_TITLE_SHOWN);
		ArrayList<String> saved = bundle.getStringArrayList(KEY_TITLES);
		this.titles = saved != null ? saved : new ArrayList<String>();
		this.isEdited = bundle.getBoolean(KEY_EDITED);
	}

	Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putBoolean(KEY_TITLE_SHOWN, titleShown);
		bundle.putStringArrayList(KEY_TITLES, titles == null ? new ArrayList<String>() : new ArrayList<String>(titles));
		bundle.putBoolean(KEY_EDITED, isEdited);
		return bundle;
	}
}
