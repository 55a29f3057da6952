/*
 * Row host for one checked-in member, drawn with the club member list item view. On bind it fills
 * the view with the member, shows a title only when the viewer is a member and the club shows a
 * non-empty title list, and sets the check-in time.
 */
package com.zalsabex.club.ui.checkin.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.ui.profile.member.BTClubMemberListItemView;
import com.veltenex.util.TimeUtils;

public class BBClubCheckInItemHost
        extends
            com.zalsabex.club.ui.checkin.cell.BBClubCheckInBaseItemHost<com.zalsabex.club.orm.bean.DBClubMember> {
    private DBClubMember member;
    /**
     * Club info looked up from the member's own club id.
     */
    private BTClubInfo   mClubInfo;

    public BBClubCheckInItemHost(DBClubMember member) {
        this.member = member;
        mClubInfo = new BTClubInfo(member.getClubId());
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_club_member_item_view;
    }

    @Override
    public View createUI(Context context) {
        return new BTClubMemberListItemView(context);
    }

    @Override
    public void onBindData(View view) {
        if (view instanceof BTClubMemberListItemView) {
            BTClubMemberListItemView itemView = (BTClubMemberListItemView) view;
            itemView.setData(member);

            // For viewers who are not members, the title and the edit button are hidden.
            if (!mClubInfo.isMemberMe()) { // not member yet
                itemView.setTitleShown(false);
                itemView.hideEditButton();
            } else {
                boolean shownTitle = false;
                if (mClubInfo.isTitleShown()
                        && mClubInfo.getTitles() != null
                        && !mClubInfo.getTitles().isEmpty()) {
                    shownTitle = true;
                }
                itemView.setTitleShown(shownTitle);
                if(shownTitle){
                    // Title levels start at 1 here: level 1 reads title index 0.
                    itemView.setTitle(mClubInfo.getTitle(member.getTitleLevel() - 1));                
                }
            }
            // Add time is treated as seconds. Casting to long before multiplying by 1000 keeps
            // large values from overflowing; for example, 3,000,000 seconds gives 3,000,000,000
            // ms, which is above the int limit.
            itemView.setCheckInTime(TimeUtils.formatTime((long) member.getAddTime() * 1000));
        }
    }
}
