/*
 * A club widget row: a header inflated once holds a recruit-count label and a vertical list that
 * addClubItem fills with one inflated row per club. BTClubWidgetHost.bindView sets
 * recruitCountView directly and uses clearClubItems and addClubItem to rebuild the list on each
 * bind.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.ui.control.BBAvatarControl2;

/**
 * Shows recommended clubs and the number of recruiting clubs.
 */
public class BTClubWidgetHost$BTClubWidgetView extends LinearLayout{
        private LinearLayout recommendList;

        /**
         * Package-private so BTClubWidgetHost.bindView can show, hide or fill it.
         */
        TextView recruitCountView;
        /**
         * Each row shows the club's icon, its name and its look-around member count as a decimal
         * string, and is appended after any rows already present.
         */
        public final void addClubItem(final BTClubInfo clubInfo){
            View itemView = inflate(getContext(),R.layout.bt_club_recommend_item_view, null);
            // Each row gets its own listener holding this view and that club, so a tap knows which
            // club was chosen.
            itemView.setOnClickListener(new ClubInfoClickListener(this, clubInfo));

            BBAvatarControl2 avatarView = (BBAvatarControl2)itemView.findViewById(R.id.club_widget_avatar_control);
            TextView titleView = (TextView)itemView.findViewById(R.id.club_widget_title);
            TextView memberNumView = (TextView)itemView.findViewById(R.id.club_widget_member_count);
            avatarView.setAvatarId(clubInfo.getIcon());
            titleView.setText(clubInfo.getName());
            memberNumView.setText(Integer.toString(clubInfo.getLookAroundMemberCount()));
            recommendList.addView(itemView);

        }

        /**
         * Call this before re-adding rows; addClubItem only appends, so skipping it would stack
         * duplicate rows on each rebind.
         */
        public final void clearClubItems(){
            recommendList.removeAllViews();
        }

        public BTClubWidgetHost$BTClubWidgetView(Context context){
            super(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent and then added to this layout below, filling it in both
            // directions.
            View layout = inflater.inflate(R.layout.bt_club_widget_item_view, null);
            recommendList = (LinearLayout)layout.findViewById(R.id.club_recommend_list);
            recruitCountView = (TextView)layout.findViewById(R.id.club_recruit_cnt);

            layout.setVisibility(VISIBLE);

            this.addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
}
