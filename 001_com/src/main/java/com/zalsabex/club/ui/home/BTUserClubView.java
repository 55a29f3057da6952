/*
 * Loads the club ids stored for one user and turns them into BTClubInfo objects sorted by club id,
 * for a list screen. The user id is fixed at construction. onViewInit reads that user's record
 * from the user-clubs DAO through getOrCreate, maps each id to a BTClubInfo, sorts the results
 * ascending and sets a UserClubListAdapter on the list view.
 */
package com.zalsabex.club.ui.home;

import android.content.Context;
import android.widget.ListView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.helper.CollectionUtils;
import com.veltenex.util.Mapper;
import com.veltenex.ui.base.BBBaseCloseActionView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BTUserClubView extends BBBaseCloseActionView
{
    List<BTClubInfo> mClubList;
    private final int mUserId;

    private UserClubListAdapter mAdapter;

    public BTUserClubView(Context context, int userId)
    {
        super(context);
        mUserId = userId;
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_user_club_list_view;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        ListView listView = (ListView) findViewById(R.id.user_list);
        mAdapter = new UserClubListAdapter(this);

        mClubList = CollectionUtils.map(DatabaseManager.getInstance().getUserClubsDao().getOrCreate(mUserId).getClubIds(), new Mapper<BTClubInfo, Integer>()
        {
            @Override
            public BTClubInfo map(Integer clubId)
            {
                return new BTClubInfo(clubId);
            }
        });

        //sort clubs by club id
        Collections.sort(mClubList, new Comparator<BTClubInfo>()
        {
            @Override
            public int compare(BTClubInfo lhs, BTClubInfo rhs)
            {
                // Subtracting the ids sorts them ascending: ids 7 and 3 give 4, so 3 comes first.
                return lhs.getClubId() - rhs.getClubId();
            }
        });

        listView.setAdapter(mAdapter);
    }



}
