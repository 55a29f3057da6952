/*
 * Runs when a link preview request takes too long: it calls _hideOp, disables posting and shows a
 * timeout toast. ContentInfoCallback cancels it when a matching reply arrives first.
 */
package com.zalsabex.ui.view.buzz.post;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;

final class UrlTimeoutTask extends CancelableRunnable {
    final BTBuzzPostContentSharingView sharingView;
    UrlTimeoutTask(BTBuzzPostContentSharingView view) {
        sharingView = view;
    }

    @Override
    protected final void start() {
        sharingView._hideOp();
        sharingView.setOkayToPost(false);
        ToastManager.getInstance().showToastWithLog(
                ResourceHelper.getString(R.string.hud_error_web_json_timeout));
    }
}
