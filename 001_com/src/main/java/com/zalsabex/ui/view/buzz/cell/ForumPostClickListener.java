/*
 * Click handler that opens the shared forum thread. At click time it passes the bar id, thread id
 * and country code from the view's shareInfo, along with whether AppUpdateManager has bars
 * enabled.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.bars.beetalkapi.BarAPI;

final class ForumPostClickListener implements View.OnClickListener
{

    final ForumShareItemView itemView;

    ForumPostClickListener(ForumShareItemView forumShareItemView)
    {
        itemView = forumShareItemView;
    }

    @Override
    public final void onClick(View view)
    {
        BarAPI.navigatePostView(view, itemView.shareInfo.getBarId(), itemView.shareInfo.getThreadId(), AppUpdateManager.getInstance().isBarEnabled(), itemView.shareInfo.getCountryCode());
    }
}
