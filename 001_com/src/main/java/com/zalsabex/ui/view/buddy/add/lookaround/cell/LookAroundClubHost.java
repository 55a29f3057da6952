/*
 * Shows up to two nearby clubs as a single list cell, reading them from LocalClubStorage at bind
 * time rather than from the bound BTLookAroundList. createUI supplies a LookAroundClubView whose
 * package-visible fields onBindData fills directly. The first club goes in the left slot and the
 * second in the right; any further clubs are not shown. Tapping the cell is handled by
 * LookAroundClubClickListener.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.data.BTLookAroundList;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.veltenex.util.ResourceHelper;

import java.util.List;

public final class LookAroundClubHost extends BaseItemHost<BTLookAroundList> {
    @Override
    protected int _getViewResId() {
        return 0;
    }

    private LookAroundClubView widget;

    @Override
    public void onBindData(View view) {
        widget = (LookAroundClubView) view;
        List<DBFindClubInfo> clubList = LocalClubStorage.getInstance().getLookAroundClubs();
        int count = clubList.size();

        // With no stored clubs the whole cell is hidden, and no click listener is attached in this
        // branch.
        if (count <= 0) {
            // no look around clubs
            widget.setVisibility(View.GONE);
        } else {
            view.setOnClickListener(new LookAroundClubClickListener(this));
            widget.setVisibility(View.VISIBLE);

            /*fill data for widget*/
            int recruitingCount = LocalClubStorage.getInstance().getLookAroundRecruitCnt();
            // A recruiting count of zero hides the label; any other value, for example 3, is
            // formatted into label_club_recruiting_detail.
            if (recruitingCount == 0) {
                widget.recruitCount.setVisibility(View.GONE);
            } else {
                widget.recruitCount.setVisibility(View.VISIBLE);
                widget.recruitCount.setText(ResourceHelper.getFormattedString(R.string.label_club_recruiting_detail,
                        recruitingCount));
            }

            // Club details are loaded through BTClubInfo by id, so the stored entry supplies only
            // the id.
            BTClubInfo clubInfo = new BTClubInfo(clubList.get(0).getClubId());
            widget.avatarLeft.setAvatarId(clubInfo.getIcon());
            widget.title1.setText(clubInfo.getName());
            widget.memberCount1.setText(Integer.toString(clubInfo.getLookAroundMemberCount()));
            widget.description1.setText(clubInfo.getDisplayLocation());
            
            // With exactly one club the right half is hidden; with two or more it is shown and
            // filled with the second club.
            if (count == 1) {
                widget.rightSection.setVisibility(View.GONE);
            } else {
                widget.rightSection.setVisibility(View.VISIBLE);
                
                clubInfo = new BTClubInfo(clubList.get(1).getClubId());
                widget.avatarRight.setAvatarId(clubInfo.getIcon());
                widget.title2.setText(clubInfo.getName());
                widget.memberCount2.setText(Integer.toString(clubInfo.getLookAroundMemberCount()));
                widget.description2.setText(clubInfo.getDisplayLocation());
            }
        }
    }

    @Override
    public int getItemViewType() {
        // Distinct from the user cell type (0) and the banner cell type (1).
        return 2;
    }

    @Override
    public View createUI(Context parent) {
        return new LookAroundClubView(parent);
    }

    @Override
    public boolean isRightView(View view) {
        return true;
    }
}
