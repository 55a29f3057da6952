/*
 * Shows a club's buzz view as a profile cell, fed by the stored club info and a permission that
 * callers may replace. The view is built on the first getItemView call and reused, and each call
 * pushes the current club info and permission into it.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.BTClubProfileHostSection;
import com.zalsabex.club.ui.profile.view.BBClubProfileBuzzItemView;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;

public class BBClubProfileBuzzItemHost extends ProfileCellItem
{
    private final BTClubInfo clubInfo;
    private BBClubProfileBuzzItemView itemView;

    private BTClubProfileHostSection.Permission mPermission;


    public BBClubProfileBuzzItemHost(BTClubInfo clubInfo, BTClubProfileHostSection.Permission permission)
    {
        super(1);
        this.clubInfo = clubInfo;
        this.mPermission = permission;
    }

    @Override
    public View getItemView(Context context)
    {
        if (itemView == null)
        {
            itemView = new BBClubProfileBuzzItemView(context);
        }

        itemView.setclubInfo(clubInfo, mPermission);

        return itemView;
    }

    /**
     * The permission is kept even when no view exists yet, so a later getItemView call applies it.
     */
    public void updateUI(BTClubProfileHostSection.Permission permission) {
        mPermission = permission;
        if(itemView != null) {
            itemView.setclubInfo(clubInfo, mPermission);
        }
    }
}
