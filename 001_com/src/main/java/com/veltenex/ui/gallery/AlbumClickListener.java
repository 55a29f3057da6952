/*
 * Listens for album-selection events and opens the album screen for the chosen album, passing
 * along the gallery view's pick mode and options bundle.
 */
package com.veltenex.ui.gallery;

import android.app.Activity;

import com.veltenex.event.Listener;
import com.veltenex.ui.gallery.album.BBGalleryAlbumActivity;
import com.veltenex.ui.gallery.bucket.AlbumInfo;

final class AlbumClickListener implements Listener {
    final BBGalleryView view;

    AlbumClickListener(BBGalleryView in_view) {
        view = in_view;
    }

    public final void fire(Object value) {
        AlbumInfo album = (AlbumInfo) value;
        // Null values are ignored.
        if (album != null) {
            BBGalleryAlbumActivity.start((Activity) view.getContext(), album, view.pickMode, view.options);
        }
    }
}
