/*
 * Hosts a single profile cell that shows a club's buzz view. The view is built on the first
 * request and reused after that. The club info is fixed at construction, while the permission can
 * change. Both getItemView and updateUI push the current club and permission pair into the view.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.BTClubProfileHostSection;
import com.zalsabex.club.ui.profile.view.BBClubProfileBuzzItemView;
import com.veltenex.ui.control.profile.cell.item.ProfileItemBase;

public class BBClubProfileBuzzItemHost extends ProfileItemBase {

    private final BTClubInfo clubInfo;
    private BTClubProfileHostSection.Permission mPermission;

    private BBClubProfileBuzzItemView itemView;

    public BBClubProfileBuzzItemHost(final BTClubInfo clubInfo, BTClubProfileHostSection.Permission permission) {
        super(1);
        this.clubInfo = clubInfo;
        mPermission = permission;
    }

    @Override
    public View getItemView(Context context) {
        // The view is built only once, so later calls return the same instance with freshly bound
        // data.
        if (itemView == null) {
            itemView = new BBClubProfileBuzzItemView(context);
        }
        itemView.setclubInfo(clubInfo, mPermission);
        return itemView;
    }

    public void updateUI(BTClubProfileHostSection.Permission permission) {
        mPermission = permission;
        // Before the first getItemView there is no view, so the permission is only stored and gets
        // applied when the view is built.
        if (itemView != null) {
            itemView.setclubInfo(clubInfo, mPermission);
        }
    }
}
