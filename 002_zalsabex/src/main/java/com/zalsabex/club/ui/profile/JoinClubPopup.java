/*
 * Popup built from the join-club layout. Its only added behaviour is setting the hint text.
 */
package com.zalsabex.club.ui.profile;

import android.content.Context;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.veltenex.ui.control.BasePopup;

class JoinClubPopup extends BasePopup
{
    protected int getResourceID()
    {
        return R.layout.bt_club_join_club_popup;
    }

    public JoinClubPopup(Context context)
    {
        super(context);
    }

    /**
     * Looks up the hint TextView in the inflated layout on each call and replaces its text.
     */
    public void setJoinInfo(String s)
    {
        ((TextView)findViewById(R.id.text_hint)).setText(s);
    }
}
