/*
 * Profile cell showing a club's id and display distance. The view is created on the first
 * getItemView call and reused. updateUI reads both values from the club info into it again, and
 * does nothing before the view exists.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.view.BBProfileClubInfoItemView;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;

public class BBProfileClubInfoItemHost extends ProfileCellItem
{
    private final BTClubInfo clubInfo;
    private BBProfileClubInfoItemView itemView;

    public BBProfileClubInfoItemHost(BTClubInfo clubInfo)
    {
        super(0);
        this.clubInfo = clubInfo;
    }

    @Override
    public View getItemView(Context context)
    {
        if (itemView == null)
        {
            itemView = new BBProfileClubInfoItemView(context);
        }

        itemView.setClubInfo(clubInfo.getClubId(), clubInfo.getDisplayDistance());

        return itemView;
    }

    /**
     * Lets callers refresh the shown values without rebuilding the cell.
     */
    public void updateUI() {
        if(itemView != null) {
            itemView.setClubInfo(clubInfo.getClubId(), clubInfo.getDisplayDistance());
        }
    }
}
