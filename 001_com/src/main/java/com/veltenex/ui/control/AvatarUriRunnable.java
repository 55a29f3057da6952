/*
 * Defers saving an avatar: when run, it passes the stored URI to the control's saveAvatar, so the
 * save can be posted and executed later.
 */
package com.veltenex.ui.control;

import android.net.Uri;

final class AvatarUriRunnable implements Runnable {
    final BBAvatarEditControl control;
    final Uri uri;

    AvatarUriRunnable(BBAvatarEditControl control, Uri uri) {
        this.control = control;
        this.uri = uri;
    }

    public final void run() {
        this.control.saveAvatar(this.uri);
    }
}
