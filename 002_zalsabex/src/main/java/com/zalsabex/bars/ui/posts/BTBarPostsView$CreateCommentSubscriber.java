/*
 * Reacts to the reply for a comment sent from the posts view. The progress overlay is hidden in
 * every case; on success a confirmation toast appears, the comment box is emptied and the keyboard
 * hidden.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.R;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarPostsView$CreateCommentSubscriber extends BTBarEventUISubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$CreateCommentSubscriber(final BTBarPostsView postsView, final BTBarSubscriberCommon.OnEventType onEventType) {
        super(onEventType);
        this.outer = postsView;
    }
    
    @Override
    public void onNetworkEvent(final ResponseEvent event) {
        this.outer._hideOp();
        if (event.isSuccess()) {
            HudToast.show(R.string.bt_bar_msg_create_comment_successfully);
            this.outer.mCommentEditText.setText("");
            this.outer.hideKeyboard();
            return;
        }
        // On failure only the error toast is shown, and the typed text stays in the box.
        HudToast.show(R.string.bt_bar_error_create_comment);
    }
}
