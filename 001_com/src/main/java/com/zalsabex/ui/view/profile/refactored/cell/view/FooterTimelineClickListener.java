/*
 * Opens the buzz timeline for the profile's user, or finishes the current activity when that
 * activity's referral id is 1.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;
import com.veltenex.ui.base.BBBaseActionReferralActivity;

final class FooterTimelineClickListener implements View.OnClickListener {
   final BBProfileFooterItemView view;

   FooterTimelineClickListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      Context context = this.view.getContext();
      // Non-Activity contexts do nothing. An Activity that is not a referral activity, or that has
      // any other referral id, starts the timeline.
      if(context instanceof Activity) {
         if(context instanceof BBBaseActionReferralActivity) {
            BBBaseActionReferralActivity activity = (BBBaseActionReferralActivity)context;
            switch(activity.getReferralId()) {
            case 1:
               // Opened from the timeline: go back instead of stacking another one
               activity.finish();
               return;
            default:
               break;
            }
         }
         // This line is reached for any referral id other than 1.
         BTBuzzTimeLineActivity.start(context, this.view.userId);
      }

   }
}
