/*
 * Opens the forum post named by the shared item's bar and thread ids, and passes the item's
 * country code and the update manager's bar-enabled flag.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.bars.beetalkapi.BarAPI;
import com.veltenex.data.share.ForumShareInfo;

final class NavigatePostClickListener implements View.OnClickListener {

    NavigatePostClickListener(final BTBuzzDetailView view, final ForumShareInfo item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        BarAPI.navigatePostView(v, item.getBarId(),
                item.getThreadId(), AppUpdateManager.getInstance().isBarEnabled(), item.getCountryCode());
    }

    final ForumShareInfo item;
    final BTBuzzDetailView view;
}
