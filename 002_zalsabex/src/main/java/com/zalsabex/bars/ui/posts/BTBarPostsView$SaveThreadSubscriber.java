/*
 * Reports the result of bookmarking the thread. On failure it restores the unbookmarked icon,
 * undoing the change made on tap, and shows a network error toast; on success it only shows a
 * confirmation toast.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarPostsView$SaveThreadSubscriber extends BTBarEventUISubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$SaveThreadSubscriber(final BTBarPostsView postsView, final BTBarSubscriberCommon.OnEventType onEventType) {
        super(onEventType);
        this.outer = postsView;
    }
    
    @Override
    public void onNetworkEvent(final ResponseEvent event) {
        if (!event.isSuccess()) {
            this.outer.mBookmarkImageView.setImageResource(R.drawable.btn_forumfavorite_normal);
            HudToast.show(R.string.hud_error_network);
            return;
        }
        HudToast.show(R.string.bt_bar_bookmark_success);
    }
}
