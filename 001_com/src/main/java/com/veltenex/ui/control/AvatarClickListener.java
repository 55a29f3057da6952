/*
 * Forwards any click on the view it is attached to into the control's onAvatarClicked, whichever
 * view was clicked.
 */
package com.veltenex.ui.control;

import android.view.View;

final class AvatarClickListener implements View.OnClickListener {
    final BBUserAvatarControl control;

    AvatarClickListener(BBUserAvatarControl control) {
        this.control = control;
    }

    @Override
    public final void onClick (View v) {
        control.onAvatarClicked();
    }
}
