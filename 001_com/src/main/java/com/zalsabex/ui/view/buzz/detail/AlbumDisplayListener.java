/*
 * Opens the image browser for a daily media entry when the detail view is on screen, and logs the
 * entry's item id first.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.Listener;
import com.veltenex.core.event.DailyMediaEntry;
import com.veltenex.util.AppLog;

final class AlbumDisplayListener implements Listener {

    AlbumDisplayListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void fire(Object event) {
        // Events that arrive while the view is not shown are ignored.
        if (view.isShown()) {
            DailyMediaEntry entry = (DailyMediaEntry) event;
            AppLog.info("display album %d", entry.mediaInfo.getItemInfo().getItemId());
            BTBuzzDetailView.openImageBrowser(view, entry.mediaInfo);
        }
    }


    final BTBuzzDetailView view;
}
