/*
 * Row adapter for the album list. It creates BBGalleryAlbumItemRowView rows, accepts only that
 * view type for reuse, and fills each row with the albums from its AlbumListData.
 */
package com.veltenex.ui.gallery.albumrow;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.gallery.base.GalleryRowAdapter;
import com.veltenex.ui.gallery.bucket.AlbumListData;
import com.veltenex.ui.gallery.view.BBGalleryAlbumItemRowView;

public final class AlbumRowAdapter extends GalleryRowAdapter {

    /**
     * Bind the data to the UI
     */
    @Override
    public final void onBindData(View entery) {
        BBGalleryAlbumItemRowView galleryRowView = (BBGalleryAlbumItemRowView) entery;
        // m_data must be an AlbumListData; the row receives the whole album list.
        galleryRowView.setItems((((AlbumListData) m_data).getAlbums()));
    }

    @Override
    public final int getItemViewType() {
        // There is one row type, so every row uses type 0.
        return 0;
    }

    @Override
    public final boolean isRightView(View view) {
        return (view instanceof BBGalleryAlbumItemRowView);
    }

    @Override
    public final View createUI(Context context) {
        return new BBGalleryAlbumItemRowView(context);
    }

}
