/*
 * Opens the thread view of the shared forum post when its cell is tapped.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.bars.beetalkapi.BarAPI;
import com.veltenex.chat.item.ForumItem;

final class ForumPostClickListener implements View.OnClickListener {
    final BBForumItemUIView view;
    final ForumItem post;

    ForumPostClickListener(BBForumItemUIView view, ForumItem post) {
        this.view = view;
        this.post = post;
    }

    public final void onClick(View v) {
        // The global bar-enabled flag is read at click time, not when the listener is built, and
        // is passed along with the bar id, thread id and country code.
        BarAPI.navigatePostView(v, this.post.getBarId(), this.post.getThreadId(), AppUpdateManager.getInstance().isBarEnabled(), this.post.getCountryCode());
    }
}
