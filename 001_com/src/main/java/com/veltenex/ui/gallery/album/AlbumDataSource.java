/*
 * Holds one album's image list and creates an AlbumLoader that points back at this object as the
 * gallery section, so the loader can be aimed at a bucket and its list handed to a view.
 */
package com.veltenex.ui.gallery.album;

import com.veltenex.ui.gallery.album.model.ImageItem;
import com.veltenex.ui.gallery.base.GalleryBaseFragment;

import java.util.ArrayList;

public final class AlbumDataSource extends GalleryBaseFragment {
    int position;
    ArrayList<ImageItem> albumItems;

    public AlbumDataSource() {
        albumItems = new ArrayList<ImageItem>();
        m_section = new AlbumLoader(this);
    }

    public final void setAlbumId(long albumId) {
        ((AlbumLoader) m_section).setBucketId(albumId);
    }

    /**
     * Returns the field itself, not a copy, so items the loader adds later show up in the caller's
     * reference.
     */
    public final ArrayList<ImageItem> getAlbumItems() {
        return albumItems;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
