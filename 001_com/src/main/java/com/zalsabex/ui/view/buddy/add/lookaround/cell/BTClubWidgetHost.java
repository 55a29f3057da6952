/*
 * Connects the club widget view to the WidgetHost contract. createView makes a fresh
 * BTClubWidgetView, and bindView fills it from LocalClubStorage's look-around clubs. With no clubs
 * the whole widget is hidden. Otherwise it gets a click listener and a recruit-count label, and
 * its rows are rebuilt from at most ten entries.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.veltenex.util.ResourceUtil;

import java.util.List;

public final class BTClubWidgetHost extends WidgetHost {
    @Override
    public final View createView(Context context, LayoutInflater inflater){
        return new BTClubWidgetHost$BTClubWidgetView(context);
    }

    @Override
    public final void bindView(View widgetView){
        BTClubWidgetHost$BTClubWidgetView v = (BTClubWidgetHost$BTClubWidgetView)widgetView;
        LocalClubStorage db = LocalClubStorage.getInstance();

        List<DBFindClubInfo> list = db.getLookAroundClubs();
        if (list.size() <= 0){
            v.setVisibility(View.GONE);
        } else {
            widgetView.setOnClickListener(new ClubWidgetClickListener(this));
            v.setVisibility(View.VISIBLE);

            int recruitCount = db.getLookAroundRecruitCnt();
            // A count of zero hides the recruit label rather than showing a zero.
            if (recruitCount == 0) {
                v.recruitCountView.setVisibility(View.GONE);
            } else {
                v.recruitCountView.setVisibility(View.VISIBLE);
                v.recruitCountView.setText(ResourceUtil.formatString(R.string.label_club_recruiting_detail, recruitCount));
            }

            //For club items, at most 10
            v.clearClubItems();
            // With 15 stored clubs, only entries 0 to 9 become rows; each BTClubInfo is built from
            // the club id alone.
            for (int i=0; i<list.size() && i<10; ++i){
                BTClubInfo info = new BTClubInfo(list.get(i).getClubId());
                v.addClubItem(info);
            }

        }

    }

    @Override
    public final int getViewType(){
        // Type 2 keeps this widget apart from BTLiveWidgetHost, which returns 4.
        return 2;
    }

}
