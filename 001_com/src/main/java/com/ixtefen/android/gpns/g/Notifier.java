package com.ixtefen.android.gpns.g;

import com.veltenex.data.chat.ToastManager;

/**
 * Tells the user of an error in a short message on screen.
 */
public final class Notifier {
    private Notifier() {
    }

    public static void showError(String message) {
        ToastManager.getInstance().showToast(message);
    }
}
