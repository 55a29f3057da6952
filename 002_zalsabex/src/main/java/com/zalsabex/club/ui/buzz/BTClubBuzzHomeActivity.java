/*
 * Opens a club's buzz home screen: both launchers put the club id in the same Intent extra, so
 * they start identical screens; _onUIBuild reads the id back and shows that club's home view.
 */
package com.zalsabex.club.ui.buzz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;

public class BTClubBuzzHomeActivity extends BTClubBaseActivity {

	
	public static final String CLUB_ID = "CLUB_ID";
	
	
	public static void showClubBuzz(Context context, int clubId){
		Intent intent = new Intent(context, BTClubBuzzHomeActivity.class);
		intent.putExtra(CLUB_ID, clubId);
		context.startActivity(intent);
		
	}
	
	public static void showPublicClubBuzz(Context context, int clubId){
		Intent intent = new Intent(context, BTClubBuzzHomeActivity.class);
		intent.putExtra(CLUB_ID, clubId);
		context.startActivity(intent);
		
	}
	
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
    	super._onUIBuild(savedInstanceState);
    	
    	// The extra defaults to -1 when missing, so a launch without an id, or with id -1, closes
    	// the screen.
    	int clubId = this.getIntent().getIntExtra(CLUB_ID, -1);
    	if(clubId == -1){
    		finish();
    	} else {
	    	BTClubBuzzHomeView view = new BTClubBuzzHomeView(this,clubId);
			setContentView(view);
    	}
		
	}

}
