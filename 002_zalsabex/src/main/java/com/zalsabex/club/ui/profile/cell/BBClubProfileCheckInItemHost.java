/*
 * Reuses the members cell for check-ins. The parent's getItemView builds whatever view
 * createItemView returns, binds the club to it and registers this host as its click listener.
 * Overriding those two hooks swaps both the view type and where a tap leads.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.member.BTClubCheckInListActivity;
import com.zalsabex.club.ui.profile.view.BTClubProfileCheckInsItemView;
import com.zalsabex.club.ui.profile.view.BTClubProfileMembersItemView;

public class BBClubProfileCheckInItemHost extends BBClubProfileMembersItemHost implements OnClickListener {
    public BBClubProfileCheckInItemHost(BTClubInfo info) {
        super(info);
    }

    /**
     * The parent binds the returned view through the BTClubProfileMembersItemView type, so any
     * replacement view must be of that type.
     */
    @Override
    protected BTClubProfileMembersItemView createItemView(Context context) {
        return new BTClubProfileCheckInsItemView(context);
    }

    @Override
    public void onClick(View view) {
        BTClubCheckInListActivity.navigate(view.getContext(), mClubInfo.getClubId());
    }
}
