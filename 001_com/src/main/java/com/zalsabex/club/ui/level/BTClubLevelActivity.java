/*
 * Shows one club's level screen by setting a BTClubLevelView for a club id as content.
 */
package com.zalsabex.club.ui.level;

import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;
import com.veltenex.helper.BundleUtil;

public class BTClubLevelActivity extends BTClubBaseActivity 
{
    private BTClubLevelView mView;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        // Zero means no id yet: the saved state's "CLUB_ID" is tried first, then the intent's
        // "CLUB_ID" extra.
        int clubId = 0;
        if (savedInstanceState != null)
        {
            clubId = BundleUtil.getInt(savedInstanceState, "CLUB_ID");
        }
        if(clubId == 0)
        {
            Bundle extra = this.getIntent().getExtras();
            clubId = extra.getInt("CLUB_ID");
        }
        mView = new BTClubLevelView(this, clubId);
        setContentView(mView);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

}
