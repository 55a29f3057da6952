/*
 * Delivers the clicked view's tag to the panel's callback when the reference still yields one, and
 * logs an error otherwise. The panel is hidden in both cases.
 */
package com.veltenex.ui.control;

import android.view.View;

import com.veltenex.util.AppLog;

final class MenuClickListener implements View.OnClickListener {
    final BBChatMenuPanel panel;

    MenuClickListener(final BBChatMenuPanel pannel) {
        this.panel = pannel;
    }

    public final void onClick(View view) {
        ValueCallback callback = this.panel.callbackRef.get();
        if (callback != null) {
            callback.onValue(view.getTag());
        } else {
            AppLog.error("callback  expired.");
        }
        panel.setVisibility(View.GONE);
    }
}
