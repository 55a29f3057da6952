/*
 * Shows the settings view for one club: showClubSetting stores the club id in the launch intent,
 * and _onUIBuild reads it back to build the view.
 */
package com.zalsabex.club.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;

public class BTClubSettingActivity extends BTClubBaseActivity {
	public static final String CLUB_ID = "CLUB_ID";
	
	
	public static void showClubSetting(Context context, int clubId) {
		Intent intent = new Intent(context, BTClubSettingActivity.class);
		intent.putExtra(CLUB_ID, clubId);
		context.startActivity(intent);
	}
	
	@Override
	protected void _onUIBuild(Bundle savedInstance) {
		super._onUIBuild(savedInstance);
		Intent intent = getIntent();
		int clubId = intent.getIntExtra(CLUB_ID, -1);
		// -1 is the fallback when the extra is absent, so a launch without an id closes the screen
		// before any view is set.
		if (clubId == -1) {
			finish();
			return;
		}
		
		setContentView(new BTClubSettingView(this, clubId));
	}
	
}
