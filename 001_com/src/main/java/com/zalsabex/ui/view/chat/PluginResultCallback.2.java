package com.zalsabex.ui.view.chat;

import android.content.Intent;

import com.veltenex.chat.item.RichContentItem;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.util.AppLog;

final class PluginResultCallback implements ActivityResultCallback {
    private final PluginLaunchCallback launcher;

    PluginResultCallback(PluginLaunchCallback launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run(int resultCode, Object dataObj) {
        AppLog.info("Rich Content click result: %d", resultCode);
        if (resultCode == 0xFFFFFFFF) {
            Intent data = (Intent) dataObj;
            RichContentItem item = new RichContentItem();
            item.fromTransferString(data.getStringExtra("message_text"));
            item.forwardItem();
        }
    }
}
