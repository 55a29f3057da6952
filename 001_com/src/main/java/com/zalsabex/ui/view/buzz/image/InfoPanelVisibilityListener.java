/*
 * Applies each action-bar visibility event to this page's info panel; the event data must be an
 * Integer visibility value.
 */
package com.zalsabex.ui.view.buzz.image;

import com.veltenex.event.Listener;

final class InfoPanelVisibilityListener implements Listener {
    private BBBuzzImageControlView controlView;

    InfoPanelVisibilityListener(BBBuzzImageControlView view) {
        this.controlView = view;
    }

    @Override
    public final void fire(Object data) {
        int visibility = ((Integer) data).intValue();
        this.controlView.infoPanel.setVisibility(visibility);
    }
}
