/*
 * Shows the member list of one club, built from a club id. onViewInit starts a member-list request
 * for that club and binds the list view through BTClubCheckInListViewHost. It then sets up an
 * action bar that offers a home action only to the club's admins or owner.
 */
package com.zalsabex.club.ui.checkin;

import android.content.Context;
import android.widget.ListView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.veltenex.model.RequestId;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTClubCheckInListView extends BBBaseCloseActionView {

    private BTClubInfo mClubInfo;
    
    public BTClubCheckInListView(Context context, int clubid) {
        super(context);
        mClubInfo = new BTClubInfo(clubid);
    }

    protected int _getContentViewId() {
        return R.layout.bt_club_member_list_view;
    }

    @Override
    public void onViewInit() {
        // The request is started before the layout is bound and before the list host is attached.
        new MemberGetListRequest(new RequestId(), mClubInfo.getClubId()).start();
        super.onViewInit();
        ListView listView = (ListView) findViewById(R.id.list_view);
        new BTClubCheckInListViewHost(mClubInfo.getClubId()).attach(listView, this);
        setBackgroundColor(ResourceHelper.getColor(R.color.club_background_color));
        setupActionBar();
    }
    
    private void setupActionBar(){
        m_actionBar.setTitle(ResourceHelper.getString(R.string.label_club_members));
        // Existing actions are cleared, so afterwards only the optional home action remains.
        m_actionBar.resetActions();
        if(mClubInfo.isAdminMe() || mClubInfo.isOwnerMe())
            m_actionBar.setHomeAction(new BTClubCheckInListView$1(this));
    }

}
