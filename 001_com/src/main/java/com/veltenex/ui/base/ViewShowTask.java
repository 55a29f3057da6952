/*
 * Runnable that captures a PopupController and a view and calls show on it when run, so the call
 * can be deferred.
 */
package com.veltenex.ui.base;

import android.view.View;

final class ViewShowTask implements Runnable {
    final PopupController owner;
    final View view;

    ViewShowTask(PopupController owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        owner.show(view);
    }
}
