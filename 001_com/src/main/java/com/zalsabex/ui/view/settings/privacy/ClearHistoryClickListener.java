/*
 * Asks for confirmation before clearing history; ClearHistoryConfirmListener is the confirm
 * callback.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.ResourceHelper;

final class ClearHistoryClickListener implements View.OnClickListener {
	final BTSettingPrivacyView view;
	
	ClearHistoryClickListener(BTSettingPrivacyView action) {
		this.view = action;
	}

	@Override
	public final void onClick(View v) {
		ConfirmPopup cp = new ConfirmPopup(view.getContext(), ResourceHelper.getString(R.string.text_confirm_clear_history));
		// The callback is created once and kept on the view, so repeated taps reuse it with each
		// new popup.
		if (view.clearHistoryCallback == null) {
			view.clearHistoryCallback = new ClearHistoryConfirmListener(this);
		}
		cp.setCallback(view.clearHistoryCallback);
		cp.showAtCenter(view.m_contentView);
	}
}
