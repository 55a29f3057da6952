/*
 * Shows the profile-fill reminder popup over the settings profile view, with an import icon,
 * cancel and OK labels, its text, and the check panel hidden. While the view has no window token,
 * it reposts itself every 2 s instead of showing the popup.
 */
package com.zalsabex.ui.view.settings.profile;

import android.app.Activity;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.CompleteProfileReminder;

final class FbImportPopupTask
    implements Runnable
{

    final BTSettingProfileView view;
    final Activity activity;
    final CompleteProfileReminder popup;

    FbImportPopupTask(BTSettingProfileView settingProfileView, Activity activity1, CompleteProfileReminder completeProfileReminder)
    {
        super();
        view = settingProfileView;
        activity = activity1;
        popup = completeProfileReminder;
    }

    @Override
    public final void run()
    {
        // Once the activity is finishing, no further post is made, so the retry loop ends without
        // showing anything.
        if(!activity.isFinishing())
        {
            // Retry until the view is attached to a window
            if(view.getWindowToken() == null)
            {
                view.postDelayed(this, 2000L);
            } else
            {
                popup.setIcon(R.drawable.fb_import_icon);
                popup.setCancelTextRes(R.string.bt_cancel);
                popup.setConfirmOkText(R.string.bt_ok);
                popup.setTextRes(R.string.label_profile_fill_fb);
                popup.hideCheckPanel(View.GONE);
                popup.show(view);
                return;
            }
        }
    }
}
