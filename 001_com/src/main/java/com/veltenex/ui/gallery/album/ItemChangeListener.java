/*
 * Select-image event listener that casts the event data to ItemSelectionEvent and hands its path,
 * view and selected flag to the owner's bindItem.
 */
package com.veltenex.ui.gallery.album;

import com.veltenex.event.Listener;

final class ItemChangeListener implements Listener {
    final BBGalleryAlbumBaseView owner;

    ItemChangeListener(BBGalleryAlbumBaseView owner) {
        this.owner = owner;
    }

    @Override
    public final void fire(Object data) {
        ItemSelectionEvent evt = (ItemSelectionEvent) data;
        owner.bindItem(evt.path, evt.view, evt.selected);
    }
}
