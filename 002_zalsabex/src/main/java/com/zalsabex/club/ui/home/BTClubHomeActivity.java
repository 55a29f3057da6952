/*
 * Activity that hosts BTClubHomeView and picks its starting tab from the TAB_INDEX extra. A value
 * of -1 means tab 1 when ClubNotification reports unseen notifications, and tab 0 otherwise. Each
 * UI build also starts the club list and club limit requests. An intent delivered to an existing
 * instance only switches the view's tab.
 */
package com.zalsabex.club.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.network.club.ClubGetListRequest;
import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.util.ClubNotification;
import com.veltenex.app.AppContext;

public class BTClubHomeActivity extends BTClubBaseActivity {
	
	private BTClubHomeView mClubView;

	public static void showClubList(Context context){
		Intent intent = new Intent(context, BTClubHomeActivity.class);
		intent.putExtra("TAB_INDEX", -1);
		context.startActivity(intent);
	}

	public static void showActivityTab(Context context){
		Intent intent = new Intent(context, BTClubHomeActivity.class);
		intent.putExtra("TAB_INDEX", 1);
		// This opens tab 1 directly; FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
		// instance in the task.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	
	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		int tabIndex = getIntent().getIntExtra("TAB_INDEX", -1);
		if(tabIndex == -1){
			tabIndex = ClubNotification.hasUnseenNotifications() ? 1 : 0;
		}
		mClubView = new BTClubHomeView(this, tabIndex);
		setContentView(mClubView);

		new ClubGetListRequest().start();
		new ClubLimitRequest().start();
	}

	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		if(mClubView != null){
			// A missing extra selects tab 0 here, unlike _onUIBuild, which reads a missing extra
			// as -1.
			mClubView.setSelectedTab(intent.getIntExtra("TAB_INDEX", 0));
		}
	}
	
	public int getCurrentTab(){
		// Returns 0 until _onUIBuild has created the view.
		return mClubView != null ? mClubView.getCurrentTab() : 0;
	}
	
	@Override
    public void onBackPressed()
    {
        super.onBackPressed();

        // Nothing left below this screen, so open the app's home screen instead
        if(this.isTaskRoot())
        {
            Intent intent = new Intent(AppContext.getContext(), AppContext.getHomeActivityClass());
            // Tab 2 (contacts) is where the club list opens from.
            intent.putExtra("_nav", 2);
            startActivity(intent);
        }
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
}
