package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.bars.beetalkapi.BarAPI;
import com.veltenex.chat.item.ForumItem;

/**
 * Opens the forum thread for the item, passing the app version and the item's country code.
 */
final class NavigatePostClickListener implements View.OnClickListener {

    NavigatePostClickListener(final BTBuzzDetailView view, final ForumItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        BarAPI.navigatePostView(v, item.getBarId(),
                item.getThreadId(), AppUpdateManager.getInstance().isBarEnabled(), item.getCountryCode());
    }

    final ForumItem item;
    final BTBuzzDetailView view;
}
