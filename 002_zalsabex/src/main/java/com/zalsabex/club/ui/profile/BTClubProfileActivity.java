/*
 * Opens a club profile screen in one of two ways: from static launchers that put a club id and a
 * source code in the intent, or from a link whose last path segment holds an encoded numeric id.
 * _onUIBuild picks the id, builds a BTClubProfileView with any saved state bundle, and makes it
 * the content view. onSaveInstanceState stores the view's bundle under "DATA", which is the key
 * _onUIBuild reads back. Back presses go to the view first.
 */
package com.zalsabex.club.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalsabex.club.ui.BTClubBaseActivity;
import com.zalsabex.club.util.ClubIdUtil;

public class BTClubProfileActivity extends BTClubBaseActivity
{
    private BTClubProfileView mView;

    public static void showProfile(Context context, int clubId)
    {
        showProfileFrom(context, clubId, 0);
    }

    public static void showProfileForEvent(Context context, int clubId)
    {
        showProfileFrom(context, clubId, 1);
    }

    public static void showProfileForChatForbidden(Context context, int clubId)
    {
        showProfileFrom(context, clubId, 3);
    }

    /**
     * The public launchers pass source codes 0, 1 and 3, which the view receives as isFrom.
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of this activity to the top, clearing
     * any activities above it, instead of stacking a second one.
     */
    private static void showProfileFrom(Context context, int clubId, int isFrom)
    {
        Intent intent = new Intent(context, com.zalsabex.club.ui.profile.BTClubProfileActivity.class);
        intent.putExtra("club_id", clubId);
        intent.putExtra("club_profile_source", isFrom);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState)
    {
        super._onUIBuild(savedInstanceState);
        Intent intent = getIntent();

        int CID = intent.getIntExtra("club_id", -1);

        Uri uri = getIntent().getData();

        // -1 is the "no extra" default. Only then is the URI read. A last segment that is not a
        // number closes the screen.
        if (CID == -1 && uri != null)
        {
            //deeplink
            long encryptedClubId;
            try
            {
                encryptedClubId = Long.valueOf(uri.getLastPathSegment());
            }
            catch (NumberFormatException e)
            {
                finish();
                return;
            }
            // ClubIdUtil converts the numeric path segment into the club id the view uses.
            CID = ClubIdUtil.decryptIdFromSharing(encryptedClubId);

            // A screen opened from a link always passes source 0, whatever extra the intent
            // carries.
            mView = new BTClubProfileView(this, CID, savedInstanceState != null ? savedInstanceState.getBundle("DATA") : null, 0);
            setContentView(mView);
        }
        else if (CID == -1)
        {
            finish();
        }
        else
        {
            // A launcher that sets no source falls back to 0, the same value as showProfile.
            int isFrom = intent.getIntExtra("club_profile_source", 0);
            mView = new BTClubProfileView(this, CID, savedInstanceState != null ? savedInstanceState.getBundle("DATA") : null, isFrom);
            setContentView(mView);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        outState.putBundle("DATA", mView.getStateBundle());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed()
    {
        // The view returns true when it handles the back press itself. In that case the activity
        // stays open.
        if (!mView.onBackPressed())
        {
            super.onBackPressed();
        }
    }
}
