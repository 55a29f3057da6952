/*
 * Join-club popup based on a text-entry popup, with its own layout and a settable hint text.
 */
package com.zalsabex.club.ui.profile;

import android.content.Context;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.veltenex.ui.control.EditTextPopup;

class BTClubProfileView$JoinClubPopup extends EditTextPopup
{
    public BTClubProfileView$JoinClubPopup(Context context)
    {
        super(context);
    }

    /**
     * Works only if the layout from getResourceID contains a TextView with the id text_hint.
     */
    public void setJoinInfo(String info)
    {
        ((TextView) findViewById(R.id.text_hint)).setText(info);
    }

    protected int getResourceID()
    {
        return R.layout.bt_club_join_club_popup;
    }

}
