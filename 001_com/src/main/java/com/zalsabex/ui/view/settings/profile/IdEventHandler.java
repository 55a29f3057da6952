/*
 * Main-thread subscriber for the id screen's my_info_changed event. It calls _hideOp, cancels any
 * pending timeout task, then compares the stored id with the id shown before saving. A changed id
 * finishes the activity; an unchanged one shows an id-in-use toast and refills the field.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.app.mm.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.data.chat.ToastManager;

final class IdEventHandler extends MainThreadSubscriber {
    IdEventHandler (BTChangeIDView view) {
        this.idView = view;
    }

    @Override
    public final void onEvent(BusEvent e) {
        idView._hideOp();
        if (idView.pendingTask != null) {
            MainThread.getInstance().cancel(idView.pendingTask);
            idView.pendingTask = null;
        }

        // Example: currentId is abcd and the stored id is still abcd after the reply, so the toast
        // is shown and the field reset to abcd.
        if (!idView.currentId.equals((MyUserInfoManager.getInstance()).getCustomizedId2())) {
            idView.getActivity().finish();
        } else {
            ToastManager.getInstance().showToastWithLogRes(R.string.hud_zalsabex_id_in_used);

            idView.fillCurrentId();
        }
    }

    final BTChangeIDView idView;
}
