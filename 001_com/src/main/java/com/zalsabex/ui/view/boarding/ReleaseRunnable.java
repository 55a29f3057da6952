/*
 * Runnable built with a RegistrationCompleteListener; when run, it calls logout on the
 * StickerCatalog singleton.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.media.StickerCatalog;

final class ReleaseRunnable implements Runnable {

    final RegistrationCompleteListener owner;

    ReleaseRunnable(RegistrationCompleteListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        StickerCatalog.getInstance().logout();
    }
}
