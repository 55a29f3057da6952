/*
 * Tap handler for the do-not-disturb banner text. It stores 2 so the banner stays suppressed,
 * clears the strip, and opens the night-mode settings screen.
 */
package com.zalsabex.ui.view.recent;

import android.view.View;

import com.zalsabex.ui.view.settings.nightmode.BTSettingNightModeActivity;
import com.veltenex.media.UiPrefs;

final class NightModeBannerClickListener implements View.OnClickListener
{
	NightModeBannerClickListener(BTRecentChatView chatView)
	{
		this.chatView = chatView;
	}
	
	
	@Override
	public final void onClick(View view) 
	{
		UiPrefs.getInstance()._setInt("do_not_disturb_banner", 2);
        this.chatView.bannerContainer.removeAllViews();
        this.chatView.startActivity(BTSettingNightModeActivity.class);
	}
	
	final BTRecentChatView chatView;
}
