/*
 * Immutable payload for the select-image event. ItemChangeListener reads it and passes it into
 * bindItem, where a null selected means toggle.
 */
package com.veltenex.ui.gallery.album;

import com.veltenex.ui.gallery.album.view.BBGalleryMultipleImageItemView;

public final class ItemSelectionEvent {
    public final String path;
    public final BBGalleryMultipleImageItemView view;
    public final Boolean selected;

    public ItemSelectionEvent(String path, BBGalleryMultipleImageItemView view, Boolean selected) {
        this.path = path;
        this.view = view;
        this.selected = null;
    }
}
