/*
 * Show-full-image event listener that passes the event data, which must be a String path, to the
 * owner's loadPage.
 */
package com.veltenex.ui.gallery.album;

import com.veltenex.event.Listener;

final class PageLoadListener implements Listener {
    final BBGalleryAlbumBaseView owner;

    PageLoadListener(BBGalleryAlbumBaseView owner) {
        this.owner = owner;
    }

    @Override
    public final void fire(Object path) {
        owner.loadPage((String) path);
    }
}
