/*
 * Orders two albums by name so the album list can be sorted before the camera album is moved to
 * the front.
 */
package com.veltenex.ui.gallery;

import com.veltenex.ui.gallery.bucket.AlbumInfo;

import java.util.Comparator;

final class AlbumNameComparator implements Comparator {
    final GalleryManager manager;

    AlbumNameComparator(GalleryManager in_manager) {
        this.manager = in_manager;
    }

    public final int compare(Object object1, Object object2) {
        AlbumInfo lhs = (AlbumInfo) object1;
        AlbumInfo rhs = (AlbumInfo) object2;
        // String.compareTo is case-sensitive, so uppercase letters sort before lowercase ones:
        // "Zoo" comes ahead of "apple".
        return lhs.getName().compareTo(rhs.getName());
    }
}
