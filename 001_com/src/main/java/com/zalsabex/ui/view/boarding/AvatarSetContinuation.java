/*
 * Continuation that runs after the avatar download: it always hides the progress view first, then
 * sets the downloaded avatar id on the registration view's avatar edit control.
 */
package com.zalsabex.ui.view.boarding;

import bolts.Task;
import bolts.Continuation;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.BBAvatarEditControl;

final class AvatarSetContinuation implements Continuation<Long, Object> {

    final FacebookPhotoCallback parent;

    AvatarSetContinuation(FacebookPhotoCallback parent) {
        this.parent = parent;
    }

    @Override
    public final Object then(Task<Long> future) {
        parent.view._hideOp();

        // A faulted or cancelled bolts task has no result, so in that case only the progress is
        // hidden; a missing avatar_control view is skipped as well.
        if (future.isCompleted() && future.getResult() != null) {
            BBAvatarEditControl ctrl = (BBAvatarEditControl) parent.view.findViewById(R.id.avatar_control);
            if (ctrl != null) {
                // A key of 0 shows the no-response toast and falls back to avatar id 1.
                if (future.getResult() == 0) {
                    ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
                    ctrl.setAvatarId(1);
                } else {
                    ctrl.setAvatarId(future.getResult().longValue());
                }
            }
        }
        return null;
    }
}
