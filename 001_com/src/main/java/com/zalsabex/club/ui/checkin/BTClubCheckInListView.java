/*
 * Screen that lists a club's checked-in members, built from a club id. On init it starts a member
 * list request, inflates the list layout, and hands the ListView to a BTClubCheckInListViewHost
 * that fills the list from its own club info. The action bar gets the members label as its title,
 * and a home action only for admins or owners.
 */
package com.zalsabex.club.ui.checkin;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceHelper;

public class BTClubCheckInListView extends BBBaseCloseActionView {
    /**
     * Club info looked up by id; it supplies the request's club id and the admin and owner checks
     * for the action bar.
     */
    private BTClubInfo mClubInfo;

    public BTClubCheckInListView(android.content.Context context, int clubId) {
        super(context);
        mClubInfo = new BTClubInfo(clubId);
    }
    
    @Override
    protected int _getContentViewId(){
        return R.layout.bt_club_member_list_view;
    }
    
    @Override
    public void onViewInit()
    {
        // The request object is started and not kept, so this class does not handle its reply.
        new MemberGetListRequest(new RequestId(), mClubInfo.getClubId()).start();
        super.onViewInit();

        ListView listView = (ListView) this.findViewById(R.id.list_view);
        BTClubCheckInListViewHost listViewHost =
                new BTClubCheckInListViewHost(mClubInfo.getClubId());
        listViewHost.attach(listView, this);
        setBackgroundColor(ResourceHelper.getColor(R.color.club_background_color));
        
        setupActionBar();
    }

    private void setupActionBar()
    {
        m_actionBar.setTitle(ResourceHelper.getString(R.string.label_club_members));
        m_actionBar.clearAll();
        // Members who are neither admin nor owner get no home action here.
        if (mClubInfo.isAdminMe() || mClubInfo.isOwnerMe()) {
            m_actionBar.setHomeAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            });
        }
    }
}
