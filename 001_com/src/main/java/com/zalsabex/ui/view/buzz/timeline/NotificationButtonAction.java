/*
 * Action-bar badge with the message icon that opens the notification screen. The activity comes
 * from the view's m_context reference; if that reference has been cleared, the tap does nothing.
 * FLAG_ACTIVITY_CLEAR_TOP makes an existing notification activity in the task come to the front,
 * and the activities above it are finished.
 */
package com.zalsabex.ui.view.buzz.timeline;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buzz.notification.BBDLNotificationActivity;
import com.veltenex.ui.control.Badge;

final class NotificationButtonAction extends Badge 
{
    final BTBuzzTimeLineView view;

    NotificationButtonAction(BTBuzzTimeLineView acty)
    {
        view = acty;
    }

    @Override
    public final int getDrawable()
    {
        return R.drawable.icon_btn_message;
    }
        
    @Override
    public final void doAction(View v)
    {
        Activity activity = view.m_context.get();
        if(activity != null)
        {
            Intent intent = new Intent(activity, BBDLNotificationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }
}
