package com.zalsabex.club.ui.profile;

import android.view.View;

import com.zalsabex.club.R;
import com.veltenex.ui.control.ActionButton;

/**
 * Settings button. Pressing it enters edit mode and redraws the view.
 */
class BTClubProfileView$EditAction extends ActionButton
{

    final BTClubProfileView profileView;

    BTClubProfileView$EditAction(BTClubProfileView clubprofileview)
    {
        super();
        profileView = clubprofileview;
    }

    @Override
    public int getDrawable()
    {
        return R.drawable.profile_settings_icon;
    }

    @Override
    public void doAction(View view)
    {
        profileView.mState.isInEditMode = true;
        profileView.updateUI();
    }
}
