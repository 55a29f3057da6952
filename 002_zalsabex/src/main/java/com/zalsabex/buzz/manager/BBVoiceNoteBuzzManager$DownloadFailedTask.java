/*
 * Failure callback for a voice note download; it shows a fixed toast and does not move the
 * playlist on.
 */
package com.zalsabex.buzz.manager;

import com.veltenex.manager.hud.HudToast;

class BBVoiceNoteBuzzManager$DownloadFailedTask implements Runnable {
    BBVoiceNoteBuzzManager$DownloadFailedTask(BBVoiceNoteBuzzManager buzzManager) {
        manager = buzzManager;
    }

    final BBVoiceNoteBuzzManager manager;

    public void run() {
        HudToast.show("Unable to play voice note.");
    }
}
