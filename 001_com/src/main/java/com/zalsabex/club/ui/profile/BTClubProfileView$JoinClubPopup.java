/*
 * Popup for joining a club: it supplies the join-club layout through the overridden getResourceID,
 * and setJoinInfo writes the given string into that layout's hint text view.
 */
package com.zalsabex.club.ui.profile;

import android.content.Context;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.veltenex.ui.control.HotNavClickListener;

class BTClubProfileView$JoinClubPopup extends HotNavClickListener
{

    public BTClubProfileView$JoinClubPopup(Context context)
    {
        super(context);
    }

    @Override
    protected int getResourceID()
    {
        return R.layout.bt_club_join_club_popup;
    }

    public void setJoinInfo(String s)
    {
        ((TextView)findViewById(R.id.text_hint)).setText(s);
    }
}
