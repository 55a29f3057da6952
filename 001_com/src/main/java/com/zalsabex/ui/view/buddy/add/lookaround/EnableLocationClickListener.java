/*
 * Turns on the "location" privacy preference before refreshing, so the refresh runs with location
 * allowed.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.view.View;

import com.veltenex.media.PrivacyPrefs;

final class EnableLocationClickListener implements View.OnClickListener {
	final BTBuddyLookAroundView view;
    EnableLocationClickListener(BTBuddyLookAroundView v){view=v;}
	@Override
	public final void onClick(View v) {
        PrivacyPrefs.getInstance()._setBoolean("location", true);
        view.refresh();	
	}
}
