/*
 * Handles a tap on the image: it flips the shared action bar between GONE and VISIBLE and
 * broadcasts the new visibility, so every page's info panel follows.
 */
package com.zalsabex.ui.view.buzz.image;

import android.view.View;

import com.veltenex.core.event.GeneralEvents;

final class InfoPanelToggleClickListener implements View.OnClickListener {
    private BBBuzzImageControlView controlView;

    InfoPanelToggleClickListener(BBBuzzImageControlView view) {
        this.controlView = view;
    }

    @Override
    public final void onClick(View v) {
        // actionBar is null after BBBuzzImageControlView.destroy, and then a tap does nothing.
        if (this.controlView.actionBar != null) {
            if (this.controlView.actionBar.getVisibility() == View.GONE) {
                this.controlView.actionBar.setVisibility(View.VISIBLE);
            } else {
                this.controlView.actionBar.setVisibility(View.GONE);
            }

            // The value fired is the visibility after the flip, which InfoPanelVisibilityListener
            // applies as it stands.
            GeneralEvents.getInstance().getActionBarVisibilityChanged()
                    .fire(Integer.valueOf(this.controlView.actionBar.getVisibility()));
        }

    }
}
