/*
 * Fills one member row: the member's data, an optional club title, and the time the member was
 * added, shown as the check-in time. Club info comes from the member's own club id, so the member
 * and title checks refer to that member's club.
 */
package com.zalsabex.club.ui.checkin.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.ui.profile.member.BTClubMemberListItemView;
import com.veltenex.util.TimeUtil;

public class BBClubCheckInItemHost extends BBClubCheckInBaseItemHost<DBClubMember> {

    private DBClubMember member;
    private BTClubInfo mClubInfo;
    
    protected int _getViewResId() {
        return R.layout.bt_club_member_item_view;
    }
    
    @Override
    public View createUI(Context context) {
        return new BTClubMemberListItemView(context);
    }

    public BBClubCheckInItemHost(DBClubMember member){
        this.member = member;
        mClubInfo = new BTClubInfo(member.getClubId());
    }
    
    public void onBindData(View v) {
        // Views of any other type are left untouched.
        if (v instanceof BTClubMemberListItemView) {
            BTClubMemberListItemView view = (BTClubMemberListItemView) v;
            view.setData(member);
            // When the current user is not a member of this club, the title and the edit button
            // are hidden.
            if(!mClubInfo.isMemberMe()){
                view.setTitleShown(false);
                view.hideEditButton();
            }else{
                // A title is shown only if the club enables titles and has a non-empty title list.
                // The level is 1-based, so level 1 reads getTitle(0).
                boolean shown = mClubInfo.isTitleShown() && mClubInfo.getTitles() != null && !mClubInfo.getTitles().isEmpty();
                view.setTitleShown(shown);
                if(shown)
                    view.setTitle(mClubInfo.getTitle(member.getTitleLevel()-1));
            }
            // The member's add time is what is displayed as the check-in time.
            view.setCheckInTime(TimeUtil.format(member.getAddTime()));
        }
        
    }

}
