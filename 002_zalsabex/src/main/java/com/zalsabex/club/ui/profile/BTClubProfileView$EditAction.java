package com.zalsabex.club.ui.profile;

import android.view.View;

import com.zalsabex.club.R;
import com.veltenex.ui.control.Badge;

class BTClubProfileView$EditAction extends Badge
{
    final BTClubProfileView view;

    BTClubProfileView$EditAction(BTClubProfileView view)
    {
        this.view = view;
    }

    public int getDrawable()
    {
        return R.drawable.profile_settings_icon;
    }

    /**
     * Only switches to edit mode; nothing is saved.
     */
    public void doAction(View v)
    {
        this.view.mState.isInEditMode = true;
        this.view.updateUI();
    }
}
