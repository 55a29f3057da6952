/*
 * Hosts the club look-around tab view and logs a look-around event with the current user id when
 * built. Progress requests are shown over that tab view.
 */
package com.zalsabex.club.ui.lookaround;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;
import com.veltenex.util.Logger;
import com.veltenex.manager.UserSession;
import com.veltenex.data.chat.Router;

public class BTClubLookAroundActivity extends BTClubBaseActivity
{
    
    private BTClubLookAroundTabView tabView;
    
    @Override
    protected void _onUIBuild(Bundle bundle)
    {
        super._onUIBuild(bundle);

        tabView = new BTClubLookAroundTabView(this);
        setContentView(tabView);

        Logger.log("CLUB_LOOK_AROUND", "club_look_around", UserSession.getCurrentUserId());

    }
    
    @Override
    public void onBackPressed()
    {
        // As task root, this activity does not fall back to the default Back behaviour. Instead it
        // opens the home activity resolved through Router, with the profile pop-up extra set, and
        // then finishes.
        if (isTaskRoot())
        {
            Class cls = Router.getInstance().getActivityClass("BT_HOME_ACTIVITY");
            Intent intent = new Intent(this, cls);
            intent.putExtra("home_show_profile_pop", true);
            startActivity(intent);
            finish();
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * The text and cancel flag are ignored here; the progress indicator is shown over the tab
     * view.
     */
    @Override
    public void _displayOp(String txt, boolean canCancel)
    {
        super.showProgress(tabView);
    }
    
    @Override
    public void _hideOp()
    {
        super.hideProgress(tabView);
    }
}
