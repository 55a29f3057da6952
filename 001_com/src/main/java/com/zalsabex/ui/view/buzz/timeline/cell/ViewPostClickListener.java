package com.zalsabex.ui.view.buzz.timeline.cell;

import android.view.View;

import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.bars.beetalkapi.BarAPI;
import com.veltenex.data.share.ForumShareInfo;

final class ViewPostClickListener implements View.OnClickListener
{
    final BBDLTimeLineBuddyItemHost host;
    final ForumShareInfo postInfo;

    ViewPostClickListener(BBDLTimeLineBuddyItemHost itemHost, ForumShareInfo item)
    {
        host = itemHost;
        postInfo = item;
    }

    public final void onClick(View view)
    {
        // Opens the post by bar id, thread id and country code taken from the ForumShareInfo given at
        // construction. The bar-enabled flag is read at click time, not at construction.
        BarAPI.navigatePostView(view, postInfo.getBarId(), postInfo.getThreadId(), AppUpdateManager.getInstance().isBarEnabled(), postInfo.getCountryCode());
    }
}
