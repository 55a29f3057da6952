/*
 * Runnable that ClubStickerCallback.onError posts to MainThread. It shows the network-error toast,
 * with its text read through ResourceHelper.
 */
package com.veltenex.media;

import com.zalsabex.StringResources;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class ClubErrorRunnable implements Runnable {
    final ClubStickerCallback callback;

    ClubErrorRunnable(ClubStickerCallback cb) {
        this.callback = cb;
    }

    @Override
    public final void run() {
        ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(StringResources.hud_error_network));
    }
}
