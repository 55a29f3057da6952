/*
 * Runnable that applies a changed cover. It calls _hideOp and shows owner.coverId in the list
 * view, then passes the id to RequestSender.changeCover and stores it with setCover2. Last, it
 * shows a success toast.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.app.mm.R;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.media.MyUserInfoManager;

final class CoverSuccessRunnable implements Runnable {
    final CoverUpdateTask owner;
    
    CoverSuccessRunnable(CoverUpdateTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        owner.view.activityView._hideOp();
        // The list, the request and the stored cover all use the same owner.coverId.
        owner.view.listView.setCoverId(owner.coverId);
        RequestSender.getInstance().changeCover(owner.coverId);
        MyUserInfoManager.getInstance().setCover2(owner.coverId);
        ToastManager.getInstance().showToastWithLogRes(R.string.hud_success_change_cover);
    }
}
