/*
 * Receives the game count requested in BTSettingMeView.onShowView. A count of zero or less hides
 * the game row. Otherwise the row is shown and its label gets one trailing icon chosen in order:
 * the star when star_enabled is set, else the passed-in badge if a game-center session exists,
 * else no icon.
 */
package com.zalsabex.ui.view.settings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.ResponseCode;
import com.veltenex.media.UnreadManager;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

final class GameCountCallback implements DataCallback<Integer> {

	final BTSettingMeView settingMeView;
	final Drawable iconDrawable;

	GameCountCallback(BTSettingMeView view, Drawable drawable) {
		settingMeView = view;
		iconDrawable = drawable;
	}

	public final void onFinish(Integer data, ResponseCode responseCode) {
		Integer count = data;
		if (count <= 0) {
			ViewHelper.setVisibility(settingMeView, R.id.setting_game, View.GONE);
		} else {
			ViewHelper.setVisibility(settingMeView, R.id.setting_game, View.VISIBLE);
			TextView gameLabelText = (TextView) settingMeView.findViewById(R.id.game_label_text);
			if (AppUpdateManager.getInstance()._getBoolean("star_enabled", false)) {
				gameLabelText.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceHelper.getDrawable(R.drawable.star_label), null);
			} else if (UnreadManager.getInstance().hasGameCenterSession()) {
				gameLabelText.setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null);
			} else {
				// Clearing the icon explicitly removes any badge left from an earlier show or set
				// by ChatMessageListener.
				gameLabelText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			}
		}
	}

}
