/*
 * On reset, splits the sorted album list into rows of GalleryLayout.columnCount albums, wraps each
 * row in an AlbumRowAdapter and appends it to the host list.
 */
package com.veltenex.ui.gallery;

import com.veltenex.ui.gallery.albumrow.AlbumRowAdapter;
import com.veltenex.ui.gallery.base.BaseFilterAdapter;
import com.veltenex.ui.gallery.base.GalleryLayout;
import com.veltenex.ui.gallery.bucket.AlbumInfo;
import com.veltenex.ui.gallery.bucket.AlbumListData;

import java.util.ArrayList;
import java.util.List;

final class GalleryRowSection extends BaseFilterAdapter {
    final BBGalleryView view;

    GalleryRowSection(BBGalleryView in_view) {
        view = in_view;
    }

    public final void reset() {
        super.reset();
        // add data
        List<AlbumInfo> albums = GalleryManager.getInstance().getAlbums();
        ArrayList<AlbumInfo> in_albums = new ArrayList<AlbumInfo>();

        AlbumRowAdapter row = new AlbumRowAdapter();
        // section counts albums from 1, so a row closes after every columnCount-th album. For
        // example, 7 albums in 3 columns give rows of 3, 3 and 1; the last row is added by the
        // check after the loop.
        int section = 1;
        for (AlbumInfo album : albums) {
            in_albums.add(album);
            if (section % GalleryLayout.columnCount == 0) {
                row.setData(new AlbumListData(in_albums));
                m_hostList.add(row);
                row = new AlbumRowAdapter();
                in_albums = new ArrayList<AlbumInfo>();
            }
            section++;
        }
        if (in_albums.size() > 0) {
            row.setData(new AlbumListData(in_albums));
            m_hostList.add(row);
        }
    }
}
