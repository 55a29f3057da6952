/*
 * Lists the clubs of one user. onViewInit reads that user's club ids from the database, wraps each
 * id in a BTClubInfo, sorts the list by role group and size, and attaches a UserClubListAdapter.
 * The adapter reads mClubList directly on every call, so the list is built and sorted before
 * setAdapter runs, which is the last step.
 */
package com.zalsabex.club.ui.home;

import android.content.Context;
import android.widget.ListView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.util.ListUtil;
import com.veltenex.util.Mapper;
import com.veltenex.ui.base.BBBaseCloseActionView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BTUserClubView extends BBBaseCloseActionView {

    private UserClubListAdapter mAdapter;
    /**
     * Package-visible so that UserClubListAdapter can read counts, items and ids from it.
     */
    List<BTClubInfo> mClubList;
    /**
     * Id of the user whose clubs are shown; it is fixed at construction.
     */
    private final int mUserId;

    public BTUserClubView(Context context, int userId) {
        super(context);
        mUserId = userId;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        ListView listView = (ListView)findViewById(R.id.user_list);


        mAdapter = new UserClubListAdapter(this);

        // getOrCreate returns a user-club record even for a user with no saved one, and each
        // stored club id becomes a BTClubInfo built from that id.
        mClubList = ListUtil.map(DatabaseManager.getInstance().getUserClubsDao().getOrCreate(mUserId).getClubIds(),
                new Mapper<BTClubInfo, Integer>() {
                    @Override
                    public BTClubInfo map(Integer in) {
                        return new BTClubInfo(in);
                    }
                });

        // Clubs are ordered first by role group value, lowest first. Within a group they are
        // ordered by member count, largest first. For example, two clubs in the same group with 30
        // and 80 members come out in the order 80, then 30.
        Collections.sort(mClubList, new Comparator<BTClubInfo>() {
            @Override
            public int compare(BTClubInfo lhs, BTClubInfo rhs) {
                int lhsType = getSortType(lhs);
                int rhsType = getSortType(rhs);
                if (lhsType == rhsType) {
                    return (int) (rhs.getMemberCount() - lhs.getMemberCount());
                } else {
                    return lhsType - rhsType;
                }
            }
            // Admin is checked before owner and then member, so a club matching several flags
            // falls into the first group that matches.
            private int getSortType(BTClubInfo info) {
                if (info.isAdminMe()) {
                    return BTClubInfo.CLUB_TYPE_ADMIN;
                }
                else if (info.isOwnerMe()) {
                    return BTClubInfo.CLUB_TYPE_OWNER;
                }
                else if (info.isMemberMe()){
                    return BTClubInfo.CLUB_TYPE_MEMBER;
                }
                else {
                    return BTClubInfo.CLUB_TYPE_NORMAL;
                }
            }
        });
        listView.setAdapter(mAdapter);
    }


    @Override
    protected int _getContentViewId() {
        return R.layout.bt_user_club_list_view;
    }
}
