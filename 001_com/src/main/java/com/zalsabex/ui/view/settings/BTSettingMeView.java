/*
 * Me tab of the home screen: it links to the profile, general settings, games and several debug
 * screens, and marks entries with a small new badge. The constructor calls onViewInit, which
 * attaches the click listeners. Each time the tab is shown, onShowView refreshes the badges, the
 * avatar and the update check, and asks GameCountCallback for the game count asynchronously. While
 * notifications are installed, ChatMessageListener watches chat_arrived events to badge the game
 * entry.
 */
package com.zalsabex.ui.view.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.contact.PasswordManager;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.zalsabex.ui.view.home.BTHomeTabView;
import com.veltenex.app.AppConfig;
import com.veltenex.app.BuildSwitches;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.UserInfoManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.platform.GoogleServices;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BTSettingMeView extends BTHomeTabView {
	
	private IGameAPI gameApi;
	private TextView profileTitle;
	private TextView generalSettingTitle;
	/**
	 * One instance is kept for the life of the view, so register and unregister receive the same
	 * subscriber.
	 */
	private MainThreadSubscriber chatArrivedListener = new ChatMessageListener(this);
	
	@Override
	protected int _getContentViewId() {
		return R.layout.home_tab_me;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();

		ViewHelper.setOnClick(this, R.id.setting_me, new ProfileClickListener(this));
		ViewHelper.setOnClick(this, R.id.setting_general, new GeneralSettingClickListener(this));

		ViewHelper.setOnClick(this, R.id.setting_game, new GameClickListener(this));
		ViewHelper.setOnClick(this, R.id.setting_bar_debug, new BarDebugClickListener(this));
		
		ViewHelper.setOnClick(this, R.id.setting_bar_debug, new BarHiddenFunctionClickListener(this));

		ViewHelper.setOnClick(this, R.id.setting_club_debug, new ClubHiddenClickListener(this));
		
		ViewHelper.setOnClick(this, R.id.setting_debug, new DebugClickListener(this));
		ViewHelper.setVisibility(this, R.id.setting_debug, BuildSwitches.debugMode ? View.GONE : View.VISIBLE);
		ViewHelper.setVisibility(this, R.id.setting_club_debug, BuildSwitches.debugMode ? View.GONE : View.VISIBLE);
		ViewHelper.setVisibility(this, R.id.setting_bar_debug, BuildSwitches.debugMode ? View.GONE : View.VISIBLE);
		
		profileTitle = (TextView)findViewById(R.id.profile_title);
		generalSettingTitle = (TextView)findViewById(R.id.general_setting_title);
		// gameApi is created here, so onShowView depends on onViewInit having run first; the
		// constructor ensures that order.
		gameApi = new GameAPI();
	}

	@Override
	public void onShowView() {
		super.onShowView();
		
		AppUpdateManager.getInstance().checkForUpdate();
		
		Drawable systemIcon = ResourceHelper.getDrawable(R.drawable.icon_new_small);
		// The null checks cover layouts that lack these titles, since findViewById returns null in
		// that case.
		if (profileTitle != null) {
			// The profile row shows the badge only while the current user's profile is incomplete.
			profileTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, 
					UserInfoManager.getInstance().isProfileComplete(MyUserInfoManager.getInstance().getUserId()) ? null : systemIcon,  null);
		}
		if (generalSettingTitle != null) {
			// The badge is removed only when the user has a Google account or push is enabled and
			// pw_setting_spot is not cleared; every other combination shows the badge.
			generalSettingTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, 
					((GoogleServices.hasGoogleAccount() || AppConfig.pushEnabled) && !PasswordManager.getInstance()
							.isSpotCleared("pw_setting_spot")) ? null : systemIcon, null);
		}
		BBAvatarControl2 avatarIcon = (BBAvatarControl2)findViewById(R.id.me_profile_img);
		avatarIcon.setAvatarId(MyUserInfoManager.getInstance().getCover());
		// GameCountCallback decides the game row's visibility and badge later, reusing this same
		// badge drawable.
		gameApi.getGameListSize(new GameCountCallback(this, systemIcon));
	}
	
	@Override
	public final void configureActionBar(BBActionBar actionBar) {
		super.configureActionBar(actionBar);
		actionBar.setTitle(ResourceHelper.getString(R.string.title_me)); 
	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		// Paired with onFreeBBNotification below, so the subscriber is removed when notifications
		// are freed.
		register("chat_arrived", chatArrivedListener);
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		unregister("chat_arrived", chatArrivedListener);
	}

	public BTSettingMeView(Context context, boolean root) {
		super(context, false);
		this.onViewInit();
	}

}
