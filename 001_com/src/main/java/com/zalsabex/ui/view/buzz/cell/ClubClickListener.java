/*
 * Click handler that opens the club profile screen for the view's clubId, read when the click
 * happens rather than when the listener is made.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.club.ui.profile.BTClubProfileActivity;

final class ClubClickListener implements View.OnClickListener
{

    final ClubShareItemView itemView;

    ClubClickListener(ClubShareItemView clubShareItemView)
    {
        itemView = clubShareItemView;
    }

    @Override
    public final void onClick(View view)
    {
        BTClubProfileActivity.showProfile(itemView.getContext(), itemView.clubId);
    }
}
