package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.view.BTClubProfileFooterItemView;
import com.veltenex.ui.control.profile.cell.item.ProfileItemBase;

public class BTClubProfileFooterItemHost extends ProfileItemBase {

    private final BTClubInfo mClub;
    BTClubProfileFooterItemView itemView;

    public BTClubProfileFooterItemHost(BTClubInfo c) {
        super(2);
        mClub = c;

    }

    /**
     * Picks the footer mode from the club's state and the user's role in it.
     */
    @Override
    protected View getItemView(Context context) {
        if (itemView == null) {
            itemView = new BTClubProfileFooterItemView(context, mClub.getClubId());
        }
        // The checks run in priority order: a deleted club shows MODE_DELETED even if under review
        // or joined, and a rejected or pending club shows MODE_AUDIT_ONLY even for its owner.
        if (mClub.isDeleted()) {
            itemView.setMode(BTClubProfileFooterItemView.MODE_DELETED);
        } else if (mClub.isCreateRejected() || mClub.isCreateUnderReview()) {
            itemView.setMode(BTClubProfileFooterItemView.MODE_AUDIT_ONLY);
        } else if (mClub.isMemberMe() || mClub.isOwnerMe()) {
            itemView.setMode(BTClubProfileFooterItemView.MODE_NORMAL);
        } else {
            itemView.setMode(BTClubProfileFooterItemView.MODE_NOT_MEMBER);
        }

        return itemView;
    }
}
