/*
 * Handles the back click on the settings profile view. If the clicked view's context is a referral
 * activity with referral id 1, that activity finishes and nothing else happens. For any other id,
 * or a context of another type, the timeline activity is started for the view's userId.
 */
package com.zalsabex.ui.view.settings.profile;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;
import com.veltenex.ui.base.BBBaseActionReferralActivity;

final class ProfileBackClickListener
    implements android.view.View.OnClickListener
{

    final BTSettingProfileView view;

    ProfileBackClickListener(BTSettingProfileView settingProfileView)
    {
        super();
        view = settingProfileView;
    }

    @Override
    public final void onClick(View view1)
    {
        Context context = view1.getContext();
        if(context instanceof BBBaseActionReferralActivity)
        {
            BBBaseActionReferralActivity activity = (BBBaseActionReferralActivity)context;
            switch(activity.getReferralId())
            {
            default:
                break;

            case 1:
                activity.finish();
                return;
            }
        }
        BTBuzzTimeLineActivity.start(view.getContext(), this.view.userId);
    }
}
