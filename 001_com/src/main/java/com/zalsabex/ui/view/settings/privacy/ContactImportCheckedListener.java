/*
 * Saves the contact import choice in PrivacyPrefs under "contact" and confirms it with a toast.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.app.mm.R;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.data.chat.ToastManager;

final class ContactImportCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BTSettingPrivacyView view;
	
	ContactImportCheckedListener(BTSettingPrivacyView v) {
		view = v;
	}

	@Override
	public final void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		if (arg1) {
			PrivacyPrefs.getInstance()._setBoolean("contact", true);
			// Turning it on also posts ContactSyncRunnable to WorkerTasks to refresh contacts;
			// turning it off only stores false.
			WorkerTasks.getInstance().post(new ContactSyncRunnable(view));
		} else {
			PrivacyPrefs.getInstance()._setBoolean("contact", false);
		}
		ToastManager.getInstance().showToastRes(R.string.label_configuration_saved);
	}
}
