/*
 * Delivers a loaded BBMyInfo to a BTChatPostProxyActivity through onMyInfoLoaded. The activity is
 * held only weakly, so it can be collected while the load is pending.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.util.ResultRunnable;

import java.lang.ref.WeakReference;

final class ChatInfoLoadTask extends ResultRunnable {
    private final WeakReference<BTChatPostProxyActivity> activityRef;

    ChatInfoLoadTask(BTChatPostProxyActivity activity, byte unused) {
        this(activity);
    }

    private ChatInfoLoadTask(BTChatPostProxyActivity activity) {
        activityRef = new WeakReference<BTChatPostProxyActivity>(activity);
    }

    @Override
    public final void run() {
        // Nothing happens if no value was set or if the activity has already been collected.
        if (this.isValueSet()) {
            final BBMyInfo info = (BBMyInfo) this.getValue();
            if (this.activityRef.get() != null) {
                BTChatPostProxyActivity.onMyInfoLoaded(this.activityRef.get(), info);
            }
        }
    }
}
