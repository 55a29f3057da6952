package com.zalsabex.buzz.manager;

import com.veltenex.manager.hud.HudToast;

/**
 * Download failure callback. It only shows a toast and does not advance the playlist.
 */
class BBVoiceNoteBuzzManager$1 implements Runnable {
    BBVoiceNoteBuzzManager$1(BBVoiceNoteBuzzManager buzzManager) {
        manager = buzzManager;
    }

    final BBVoiceNoteBuzzManager manager;

    public void run() {
        HudToast.show("Unable to play voice note.");
    }
}
