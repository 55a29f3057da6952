/*
 * List helper for the album screen, whose section is a GalleryRowSection bound to the same gallery
 * view.
 */
package com.veltenex.ui.gallery;

import com.veltenex.ui.gallery.base.GalleryBaseFragment;

final class GalleryListSection extends GalleryBaseFragment {
    final BBGalleryView view;

    public GalleryListSection(BBGalleryView in_view) {
        view = in_view;
        m_section = new GalleryRowSection(view);
    }
}
