/*
 * Opens a full-screen browser of a club's profile images at a chosen image. startBrowsing packs
 * the club id and the start index into the launching intent. _onUIBuild reads them back, falling
 * back to the saved instance state when the intent has no club id, and sets a
 * BTClubProfileImageBrowserView built from both as the content.
 */
package com.zalsabex.club.ui.profile.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;

public class BTClubProfileImageBrowserActivity extends BTClubBaseActivity
{
    private static final String BUNDLE_KEY_USER_ID = "user_id";
    private static final String BUNDLE_KEY_CURRENT = "current_photo";
    
    /**
     * The club id is stored under BUNDLE_KEY_USER_ID, the key _onUIBuild checks, so the two must
     * stay in step.
     */
    public static void startBrowsing(Context context, long clubId, int currentIndex)
    {
        Intent intent = new Intent();
        intent.setClass(context, BTClubProfileImageBrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_KEY_USER_ID, clubId);
        bundle.putInt(BUNDLE_KEY_CURRENT, currentIndex);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        long clubId = 0;
        int currentPage = 0;
        if(bundle != null && bundle.containsKey(BUNDLE_KEY_USER_ID))
        {
            clubId = bundle.getLong(BUNDLE_KEY_USER_ID);
            currentPage = bundle.getInt(BUNDLE_KEY_CURRENT, 0);
        }
        else
        {
            // Only the club id is restored here, and the page stays 0, so a rebuilt activity
            // starts from the first image.
            if(savedInstanceState.containsKey(BUNDLE_KEY_USER_ID))
            {
                clubId = savedInstanceState.getLong(BUNDLE_KEY_USER_ID);
            }
        }
        
        BTClubProfileImageBrowserView view = new BTClubProfileImageBrowserView(this, (int)clubId, currentPage);
        setContentView(view);
    }
    
}
