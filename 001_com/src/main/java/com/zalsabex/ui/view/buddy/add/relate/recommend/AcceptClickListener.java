package com.zalsabex.ui.view.buddy.add.relate.recommend;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.media.BuddyManager;
import com.veltenex.util.AppLog;

final class AcceptClickListener implements View.OnClickListener
{
    final RecommendBuddyItem owner;
    
    AcceptClickListener(RecommendBuddyItem recommendBuddyItem)
    {
        super();
        owner = recommendBuddyItem;
    }

    @Override
    public final void onClick(View v)
    {
        AppLog.debug("accept invitation!");
        if (!BuddyManager.getInstance().acceptInvitation(owner.extraInfo.getUserId(), true, -1, null))
        {
            ToastManager.getInstance().showToastRes(R.string.server_no_response);
        }
        else
        {
            AuthEvents.getInstance().getBuddyInvitationAccepting().fire(owner.extraInfo.getUserId());
        }
    }
}
