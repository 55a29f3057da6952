/*
 * Builds the two-slot club summary cell. It inflates the club widget layout and exposes the left
 * club, right club and recruiting-count views as package fields that LookAroundClubHost writes to
 * directly. Every lookup happens once in the constructor, so later binds only set text, avatars
 * and visibility.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.BBAvatarControl2;

final class LookAroundClubView extends LinearLayout {
    /**
     * Fields ending in 1, together with avatarLeft, describe the left slot; fields ending in 2,
     * together with avatarRight, describe the right slot.
     */
    TextView memberCount1; 
    TextView title1;
    TextView description1;
    BBAvatarControl2 avatarLeft;

    TextView memberCount2; 
    TextView title2;
    TextView description2;
    BBAvatarControl2 avatarRight;
    TextView recruitCount;
    /**
     * Container of the right slot, hidden when only one club exists.
     */
    View rightSection;
    
    public LookAroundClubView(Context context) {
        super(context);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.bt_club_widget_item_view, null);
        memberCount1 = (TextView)rootView.findViewById(R.id.club_widget_member_count_1);
        title1 = (TextView)rootView.findViewById(R.id.club_widget_title_1);
        description1 = (TextView)rootView.findViewById(R.id.club_widget_description_1);
        avatarLeft = (BBAvatarControl2)rootView.findViewById(R.id.club_widget_avatar_control_left);
        
        memberCount2 = (TextView)rootView.findViewById(R.id.club_widget_member_count_2);
        title2 = (TextView)rootView.findViewById(R.id.club_widget_title_2);
        description2 = (TextView)rootView.findViewById(R.id.club_widget_description_2);
        avatarRight = (BBAvatarControl2)rootView.findViewById(R.id.club_widget_avatar_control_right);
        recruitCount = (TextView)rootView.findViewById(R.id.club_recruit_cnt);
        rightSection = rootView.findViewById(R.id.club_widget_section_right);
        rootView.setVisibility(View.VISIBLE);
        
        // The layout was inflated with a null parent, so its size comes from these match-parent
        // params.
        addView(rootView, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.MATCH_PARENT));

    }
}
