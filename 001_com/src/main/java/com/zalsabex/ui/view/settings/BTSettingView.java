/*
 * Settings screen body hosted by BTSettingActivity. onViewInit builds the ordered settingItems
 * list, fills a no-scroll list through SettingListAdapter, and wires up logout. The row listener,
 * the logout callback and the update-check callback are shared fields that the package's click
 * handlers read. onShowView turns the new badge on or off for the accounts and notifications rows,
 * found by view tag, and stores the same state in the matching items.
 */
package com.zalsabex.ui.view.settings;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.PasswordManager;
import com.zalsabex.ui.view.settings.about.BTSettingsAboutActivity;
import com.zalsabex.ui.view.settings.account.BTSettingAccountActivity;
import com.zalsabex.ui.view.settings.feedback.BTSettingsFeedbackActivity;
import com.zalsabex.ui.view.settings.nightmode.BTSettingNightModeActivity;
import com.zalsabex.ui.view.settings.notification.BTSettingNotificationActivity;
import com.zalsabex.ui.view.settings.passcode.BTSettingPasscodeLockActivity;
import com.zalsabex.ui.view.settings.preference.BTSettingPreferenceActivity;
import com.zalsabex.ui.view.settings.privacy.BTSettingPrivacyActivity;
import com.zalsabex.ui.view.settings.update.BTSettingUpdateActivity;
import com.veltenex.app.AppConfig;
import com.veltenex.download.JsonCallback;
import com.veltenex.platform.GoogleServices;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;

public class BTSettingView extends BBBaseCloseActionView {
	/**
	 * Order matters: onShowView treats index 0 as accounts and index 2 as notifications, so
	 * inserting entries before them would change which row gets each badge.
	 */
	ArrayList<SettingItem> settingItems;
	View.OnClickListener itemClickListener;
	/**
	 * Created lazily by LogoutClickListener on the first logout tap and reused after that.
	 */
	ConfirmBoxCallback logoutCallback;
	/**
	 * Receives the update-check JSON requested from SettingItemClickListener.
	 */
	JsonCallback apkUpdateCallback;

	public BTSettingView(Context context) {
		super(context);
		// Both are assigned in the constructor, so they are set before onViewInit runs.
		this.itemClickListener = new SettingItemClickListener(this);
		this.apkUpdateCallback = new AppVersionCallback(this);
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_profile_settings;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();

		BBNoScrollListView listView = (BBNoScrollListView) findViewById(R.id.setting_panel);
		listView.setOrientation(LinearLayout.VERTICAL);
		this.setCaption(ResourceHelper.getString(R.string.title_settings));
		this.settingItems = new ArrayList<SettingItem>();
		settingItems.add(new SettingItem(R.string.label_my_accounts,
				R.drawable.settings_account_icon, false,
				BTSettingAccountActivity.class));
		settingItems.add(new SettingItem(R.string.title_preferences,
				R.drawable.settings_preferences_icon, false,
				BTSettingPreferenceActivity.class));
		settingItems.add(new SettingItem(R.string.label_notifications,
				R.drawable.settings_notifications_icon, false,
				BTSettingNotificationActivity.class));
		settingItems.add(new SettingItem(R.string.label_dont_disturb,
				R.drawable.settings_nightmode_icon, false,
				BTSettingNightModeActivity.class));
		settingItems.add(new SettingItem(R.string.label_passcode_lock,
				R.drawable.icon_passcode, false,
				BTSettingPasscodeLockActivity.class));
		settingItems.add(new SettingItem(R.string.label_privacy,
				R.drawable.settings_privacy_icon, false,
				BTSettingPrivacyActivity.class));
		settingItems.add(new SettingItem(R.string.label_feedback,
				R.drawable.settings_feedback_icon, false,
				BTSettingsFeedbackActivity.class));
		// The two update entries are added only outside the Google Play channel. Check-update has
		// no activity class; SettingItemClickListener recognises it by its title id and runs the
		// version check instead of starting an activity.
		if (GoogleServices.isNonGooglePlayChannel()) {
			settingItems.add(new SettingItem(R.string.label_check_update,
					R.drawable.settings_update_icon, false, null));
			settingItems.add(new SettingItem(R.string.label_change_update_setting,
					R.drawable.settings_update_icon, false, BTSettingUpdateActivity.class));
		}
		settingItems.add(new SettingItem(R.string.label_about,
				R.drawable.settings_about_icon, false,
				BTSettingsAboutActivity.class));

		// settingItems is fully built before the adapter is attached and the rows are created.
		listView.setAdapter(new SettingListAdapter(this));
		listView.populateViews();
		ViewHelper.setOnClick(this, R.id.logout_btn, new LogoutClickListener(this));
	}

	@Override
	public void onShowView() {
		super.onShowView();

		// Tags 0 and 2 are paired below with settingItems entries 0 and 2, accounts and
		// notifications; if a tagged view is not found, that row is left unchanged.
		TextView accountsText = (TextView) findViewWithTag(0);
		TextView notificationsText = (TextView) findViewWithTag(2);
		if (notificationsText != null) {
			// The notification badge appears when there is neither a Google account nor push
			// enabled; calling setCompoundDrawables with nulls removes it.
			if (!GoogleServices.hasGoogleAccount() && !AppConfig.pushEnabled) {
				this.settingItems.get(2).setChecked(true);
				notificationsText.setCompoundDrawablesWithIntrinsicBounds(null, null, 
						ResourceHelper.getDrawable(R.drawable.icon_new_small), null);
			} else {
				this.settingItems.get(2).setChecked(false);
				notificationsText.setCompoundDrawables(null, null, null, null);
			}
		}

		if (accountsText != null) {
			// The accounts badge appears when pw_account_spot reports as cleared.
			if (PasswordManager.getInstance().isSpotCleared("pw_account_spot") && accountsText != null) {
				this.settingItems.get(0).setChecked(true);
				accountsText.setCompoundDrawablesWithIntrinsicBounds(null, null, 
						ResourceHelper.getDrawable(R.drawable.icon_new_small), null);
			} else {
				this.settingItems.get(0).setChecked(false);
				accountsText.setCompoundDrawables(null, null, null, null);
			}
		}
	}
}
