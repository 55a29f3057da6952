/*
 * Hosts the club title settings view for one club id taken from the launch intent. The view keeps
 * its own state: onSaveInstanceState stores the view's bundle under TITLE_VIEW_DATA, and
 * _onUIBuild passes that bundle to the new view. For this reason the activity-level restore step
 * does nothing.
 */
package com.zalsabex.club.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;

public class BTClubTitleSettingActivity extends BTClubBaseActivity {
	private static final String CLUB_ID = "CLUB_ID";
	private static final String TITLE_VIEW_DATA = "TITLE_VIEW_DATA";
	public static void navigate(Context context, int clubId){
		Intent intent = new Intent(context, BTClubTitleSettingActivity.class);
		intent.putExtra(CLUB_ID, clubId);
		context.startActivity(intent);
	}
	
	private BTClubTitleSettingView view;
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    outState.putBundle(TITLE_VIEW_DATA, view.getStateBundle());
	    super.onSaveInstanceState(outState); 
	}
	
	
	@Override
	protected void _onUIBuild(Bundle savedInstance) {
		super._onUIBuild(savedInstance);
		int clubId = getIntent().getIntExtra(CLUB_ID, -1);
		if(clubId == -1){
			finish();
			return;
		}
		
		// Only the nested view bundle is passed on, and it is null on a first launch.
		savedInstance = savedInstance == null ? null : savedInstance.getBundle(TITLE_VIEW_DATA);
		
		this.view = new BTClubTitleSettingView(this, clubId, savedInstance);
		
		setContentView(view);
	}
	
	@Override
	public void onBackPressed() {
	    // super is not called, so the view alone decides what a back press does.
	    view.onBackPressed();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	    // Do nothing, since we never handle this on Activity level
	}

}
