/*
 * Activity that shows one user's profile through BBUserProfileView. Each static launcher puts the
 * user id in the userid extra and sets FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top of
 * its task receives the intent instead of a new copy stacking. The launchers differ in what they
 * add: a source code, a whiper_key string or distance details. _onUIBuild reads those extras back
 * and builds the profile view, using 0 for a missing user id and -1 for a missing source.
 */
package com.zalsabex.ui.view.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.ui.view.profile.refactored.BBUserProfileView;
import com.veltenex.app.BuildSwitches;
import com.veltenex.ui.base.BBBaseActionReferralActivity;

public class BTUserInfoActivity extends BBBaseActionReferralActivity {
	
	@Override
	protected final int getReferralType() { return 2; }
	BBUserProfileView profileView;
	BTBaseUserInfoView userInfoView;
	
	 public static void launch(Context context, int userId) {
	        // A null context makes each launcher do nothing.
	        if (context != null) {
	            final Intent intent = new Intent(context, BTUserInfoActivity.class);
	            intent.putExtra("userid", userId);
	            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
	            context.startActivity(intent);
	        }
	    }

    /**
     * Uses request code 257 and source 9, so the caller's onActivityResult sees 257 when this
     * screen closes.
     */
    public static void launchForResult(Activity context, int userId) {
        if (context != null) {
            final Intent intent = new Intent(context, BTUserInfoActivity.class);
            intent.putExtra("userid", userId);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("source", 9);
            context.startActivityForResult(intent, 257);
        }
    }

    /**
     * The key travels under the extra name whiper_key, which _onUIBuild reads back unchanged.
     */
    public static void launchWithWhisperKey(Context context, int userId, String key) {
        if (context != null) {
            final Intent intent = new Intent(context, BTUserInfoActivity.class);
            intent.putExtra("userid", userId);
            intent.putExtra("whiper_key", key);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    public static void launchWithSource(Context context, int userId, int source) {
        if (context != null) {
            final Intent intent = new Intent(context, BTUserInfoActivity.class);
            intent.putExtra("userid", userId);
            intent.putExtra("source", source);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }
    
    /**
     * distance_time is the key BTBaseUserInfoView reads for its distance line. followCount is
     * stored under distance, and haRadarHost under distance_radar_host.
     */
    public static void launchWithDistance(Context context, int userId, int source, String distance, int followCount, boolean haRadarHost) {
        if (context != null) {
            final Intent intent = new Intent(context, BTUserInfoActivity.class);
            intent.putExtra("userid", userId);
            intent.putExtra("source", source);
            intent.putExtra("distance_time", distance);
            intent.putExtra("distance", followCount);
            intent.putExtra("distance_radar_host", haRadarHost);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        int userId = 0;
        
        Intent intent = this.getIntent();
        // A missing intent only produces a warning, and userId stays 0.
        if(intent == null){
        	BuildSwitches.warn("intent is null");
        } else {
            userId = intent.getIntExtra("userid", 0);
        }
        int sourceType = -1;
        String whisperKey = this.getIntent().getStringExtra("whiper_key");
        sourceType = this.getIntent().getIntExtra("source", -1);
        
        // The view is built from the extras read above and becomes the whole content of the
        // activity.
        profileView = new BBUserProfileView(this, userId, sourceType, whisperKey);	
        setContentView(profileView);
    }
    
    @Override
    protected void onDestroy() {
    	if (userInfoView != null) {
    		userInfoView.onDestroy();
    		userInfoView = null;
    	}
    	super.onDestroy();
    }

}
