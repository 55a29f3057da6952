package com.zalsabex.ui.view.boarding;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

/**
 * An account that still has to finish its registration restarts the quick login screen.
 */
final class OnNeedFinishRegListener extends MainThreadSubscriber {
    final BTQuickLoginActivity activity;

    OnNeedFinishRegListener(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(BusEvent event) {
        BTQuickLoginActivity.restartOnNeedFinishReg(activity, null);
    }
}
