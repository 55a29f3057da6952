/*
 * A click listener that ignores the clicked view and opens the status editor of the settings
 * profile view it was built with.
 */
package com.zalsabex.ui.view.settings.profile;

import android.view.View;

final class ProfileViewClickListener
    implements android.view.View.OnClickListener
{

    final BTSettingProfileView view;

    ProfileViewClickListener(BTSettingProfileView settingProfileView)
    {
        super();
        view = settingProfileView;
    }

    @Override
    public final void onClick(View view1)
    {
        this.view.showStatusEditor();
    }
}
