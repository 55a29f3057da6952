/*
 * Shows the level screen for one club. The club id comes first from the saved-state bundle, and
 * from the launching intent's "CLUB_ID" extra when that yields 0. A BTClubLevelView built for that
 * id becomes the content.
 */
package com.zalsabex.club.ui.level;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;
import com.veltenex.util.BundleUtils;

public class BTClubLevelActivity extends BTClubBaseActivity
{
    private BTClubLevelView mView;
    @Override
    protected void _onUIBuild(Bundle bundle)
    {
        super._onUIBuild(bundle);

        int clubId = 0;
        if (bundle != null)
        {
            clubId = BundleUtils.getIntOrDefault(bundle, "CLUB_ID");
        }

        // Zero means either the bundle was null or it gave no usable id, so the id is read from
        // the intent extras instead.
        if (clubId == 0)
        {
            Intent startIntent = getIntent();            
            Bundle extras = startIntent.getExtras();            
            clubId = extras.getInt("CLUB_ID");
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
