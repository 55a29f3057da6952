/*
 * Builds the rows of an album grid from one album's image paths. reset looks up the album chosen
 * by setBucketId and splits its paths into rows of GalleryLayout.rowCount images. It adds each row
 * to the list and also copies every image item into host.albumItems. Row views and host.albumItems
 * hold the same ImageItem objects, so a selection change shows in both.
 */
package com.veltenex.ui.gallery.album;

import java.util.ArrayList;

import com.veltenex.ui.gallery.GalleryManager;
import com.veltenex.ui.gallery.album.model.ImageItem;
import com.veltenex.ui.gallery.album.model.ImageListData;
import com.veltenex.ui.gallery.album.rows.ImageRowItem;
import com.veltenex.ui.gallery.base.BaseFilterAdapter;
import com.veltenex.ui.gallery.base.GalleryLayout;
import com.veltenex.ui.gallery.bucket.AlbumInfo;

final class AlbumLoader extends BaseFilterAdapter
{
    final AlbumDataSource host;
    /**
     * Set through setBucketId, and must be set before reset runs.
     */
    private long bucketId;

    AlbumLoader(AlbumDataSource host)
    {
        this.host = host;
    }

    AlbumLoader(AlbumDataSource host, byte accessFlag)
    {
        this(host);
    }

    @Override
    public final void reset()
    {
        super.reset();

        final AlbumInfo album = GalleryManager.getInstance().getAlbum(bucketId);

        // An unknown album closes the host activity and adds no rows.
        if(album == null)
        {
            host._getHostView().finishActivity();

            return;
        }

        host.albumItems.clear();

        // add album items, one row per rowCount images
        final ArrayList<String> files = album.getPaths();
        // The counter starts at 1 so that i % rowCount reaches zero after each full row; with
        // rowCount 4 and 10 paths, the rows hold 4, 4 and 2 images.
        int i = 1;
        ImageRowItem image = new ImageRowItem(host.position);
        ArrayList<ImageItem> imageInfos = new ArrayList<ImageItem>();

        for (String item : files)
        {
            final ImageItem imageInfo = new ImageItem(item);

            imageInfos.add(imageInfo);

            if (i % GalleryLayout.rowCount == 0)
            {
                host.albumItems.addAll(imageInfos);
                image.setData(new ImageListData(imageInfos));
                m_hostList.add(image);

                image = new ImageRowItem(host.position);
                // Each row gets a fresh list, because the finished row keeps a reference to the
                // old one.
                imageInfos = new ArrayList<ImageItem>();
            }

            i++;
        }

        // Adds the last, partly filled row; an album with no paths adds no rows.
        if (!imageInfos.isEmpty())
        {
            host.albumItems.addAll(imageInfos);
            image.setData(new ImageListData(imageInfos));
            m_hostList.add(image);
        }
    }

    public final void setBucketId(long bucketId)
    {
        this.bucketId = bucketId;
    }
}
