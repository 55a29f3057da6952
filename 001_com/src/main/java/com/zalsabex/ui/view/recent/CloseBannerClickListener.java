/*
 * Close button of the do-not-disturb banner. It stores 2 in the banner preference, so later
 * refreshes take the suppressed branch, then empties the banner strip.
 */
package com.zalsabex.ui.view.recent;

import android.view.View;

import com.veltenex.media.UiPrefs;

final class CloseBannerClickListener implements View.OnClickListener
{
	CloseBannerClickListener(BTRecentChatView chatView)
	{
		this.chatView = chatView;
	}
	
	@Override
	public final void onClick(View view)
	{
		UiPrefs.getInstance()._setInt("do_not_disturb_banner", 2);
        this.chatView.bannerContainer.removeAllViews();
	}
	
	final BTRecentChatView chatView;
}
