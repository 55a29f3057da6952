/*
 * Shows the check-in list of one club, whose id navigate passes as the club_id extra.
 */
package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.ui.checkin.BTClubCheckInListView;

public class BTClubCheckInListActivity extends BTClubBaseActivity {

	public static void navigate(Context context, int clubId) {
		Intent intent = new Intent(context, BTClubCheckInListActivity.class);
		intent.putExtra("club_id", clubId);
		context.startActivity(intent);
	}
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		Intent intent = this.getIntent();
		// A missing club_id extra yields -1, so the activity closes instead of building a view
		// with no club.
		int clubId = intent.getIntExtra("club_id", -1);
		if (clubId == -1) {
			this.finish();
		} else {
			setContentView(new BTClubCheckInListView(this, clubId));
		}
	}
}
