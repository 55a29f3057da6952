/*
 * Passes a clicked view's tag to the menu callback when the tag is set and the callback reference
 * is still alive, then dismisses the menu in every case.
 */
package com.veltenex.ui.control;

import android.view.View;

final class PublicAccountMenuClickListener implements View.OnClickListener {
    final PublicAccountMenu owner;

    PublicAccountMenuClickListener(PublicAccountMenu publicAccountMenu) {
        this.owner = publicAccountMenu;
    }

    @Override
    public final void onClick(View v) {
        if (v.getTag() != null && this.owner.callback != null &&
                this.owner.callback.get() != null) {
            this.owner.callback.get().onMenuItemClick(v.getTag());
        }

        this.owner.dismiss();
    }
}
