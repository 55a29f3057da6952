/*
 * Runnable that calls _hideOp on the timeline view's activityView and then shows a logged toast
 * saying the cover change failed.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

final class CoverErrorRunnable implements Runnable {
    final BTBuzzNewTimeLineView view;
    
    CoverErrorRunnable(BTBuzzNewTimeLineView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        view.activityView._hideOp();
        ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_change_cover);
    }
}
