/*
 * Runnable handed to the gallery loader: it fills the album view's list and then hides the loading
 * message that onShowView displayed.
 */
package com.veltenex.ui.gallery.album;

final class AlbumLoadTask implements Runnable {
    final BBGalleryAlbumBaseView albumView;

    AlbumLoadTask(BBGalleryAlbumBaseView albumView) {
        this.albumView = albumView;
    }

    @Override
    public final void run() {
        albumView.loadAlbums();
        albumView._hideOp();
    }
}
