/*
 * Row payload that holds a list of albums; it keeps the caller's list rather than a copy.
 */
package com.veltenex.ui.gallery.bucket;

import com.veltenex.ui.gallery.base.GalleryData;

import java.util.List;

public final class AlbumListData extends GalleryData
{
    private final List<AlbumInfo> albums;
    
    public AlbumListData(List<AlbumInfo> albums)
    {
        this.albums = albums;
    }
    
    public final List<AlbumInfo> getAlbums()
    {
        return albums;
    }
    
}
