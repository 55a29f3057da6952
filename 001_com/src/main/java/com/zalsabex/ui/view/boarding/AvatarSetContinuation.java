package com.zalsabex.ui.view.boarding;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.BBAvatarEditControl;

/**
 * Applies the avatar id produced by AvatarDownloadTask to the avatar control on the registration
 * view.
 */
final class AvatarSetContinuation implements a.h<Long, Object> {

    final FacebookPhotoCallback parent;

    AvatarSetContinuation(FacebookPhotoCallback parent) {
        this.parent = parent;
    }

    @Override
    public final Object then(a.j<Long> future) {
        // Hides the progress overlay first, so it goes away on every outcome, failures included.
        parent.view._hideOp();

        if (future.b() && future.e() != null) {
            BBAvatarEditControl ctrl = (BBAvatarEditControl) parent.view.findViewById(R.id.avatar_control);
            if (ctrl != null) {
                // An id of 0 is treated as a failed import: a server-no-response toast is shown
                // and the avatar id falls back to 1.
                if (future.e() == 0) {
                    ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
                    ctrl.setAvatarId(1);
                } else {
                    ctrl.setAvatarId(future.e().longValue());
                }
            }
        }
        return null;
    }
}
