/*
 * Profile row that shows a club's id and, when one is given, its distance. onCreate inflates the
 * row layout and keeps its two labels, so setClubInfo must be called after it.
 */
package com.zalsabex.club.ui.profile.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsabex.club.R;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;
import com.ixtefen.android.widget.BTextView;

public class BBProfileClubInfoItemView extends BBProfileBaseItemView {

    private BTextView                   mDistanceLabel;
    private BTextView                   mClubLabel;
    
    public BBProfileClubInfoItemView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Context context) {
        // relative layout parameters
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        
        addView(inflate(context, R.layout.bb_club_profile_info_row, null), layoutParams);
        
        mDistanceLabel = (BTextView) findViewById(R.id.profile_location);
        mClubLabel = (BTextView) findViewById(R.id.club_id);
    }

    public void setClubInfo(int clubId, String distance) {
        // The text is the localized club id label, a colon and the number; for example, id 1024
        // gives the label followed by ": 1024".
        mClubLabel.setText(ResourceHelper.getString(R.string.label_club_id) + ": " + String.valueOf(clubId));
        // An empty or null distance leaves the distance label's visibility and text as they were,
        // so the layout's default state applies.
        if (!TextUtils.isEmpty(distance)) {
            mDistanceLabel.setVisibility(View.VISIBLE);
            mDistanceLabel.setText(distance);
        }
    }
}
