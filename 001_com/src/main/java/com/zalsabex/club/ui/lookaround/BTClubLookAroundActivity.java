/*
 * Hosts the look-around tab view, logs a CLUB_LOOK_AROUND event with the current user id on build,
 * and shows or hides progress over that view.
 */
package com.zalsabex.club.ui.lookaround;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;
import com.veltenex.util.Logger;
import com.veltenex.ui.base.ClassRegistry;
import com.veltenex.manager.AccountManager;

public class BTClubLookAroundActivity extends BTClubBaseActivity 
{

    private BTClubLookAroundTabView tabView;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        tabView = new BTClubLookAroundTabView(this);
        setContentView(tabView);
        
        //save some data
        Logger.logEvent("CLUB_LOOK_AROUND", "club_look_around", AccountManager.getCurrentUserId());
    }

    @Override
    public void onBackPressed()
    {
        // As the task's root, back opens the activity registered as "BT_HOME_ACTIVITY" with
        // home_show_profile_pop set, then finishes, instead of leaving the task.
        if(this.isTaskRoot())
        {
            Class toActivity = ClassRegistry.lookupClass("BT_HOME_ACTIVITY");
            Intent intent = new Intent(this, toActivity);
            intent.putExtra("home_show_profile_pop", true);
            startActivity(intent);
            this.finish();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void _displayOp(final String msg, final boolean bshowbar)
    {
        // The message and bar flag are ignored; progress always covers tabView.
        super.showProgress(tabView);
    }

    @Override
    protected void _hideOp()
    {
        super.hideProgress(tabView);
    }

}
