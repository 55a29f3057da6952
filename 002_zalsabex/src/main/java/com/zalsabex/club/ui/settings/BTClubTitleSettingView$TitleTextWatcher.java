package com.zalsabex.club.ui.settings;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the title screen's state as edited once any title text changes.
 */
class BTClubTitleSettingView$TitleTextWatcher implements TextWatcher {
	final BTClubTitleSettingView view;

	BTClubTitleSettingView$TitleTextWatcher(BTClubTitleSettingView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		view.mState.isEdited = true;
	}
}
