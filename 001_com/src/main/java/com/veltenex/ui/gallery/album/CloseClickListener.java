/*
 * Home action of the multi-select view. When the full-screen pager is open, it removes the pager,
 * hides the selection bar and shows the grid again; otherwise it finishes the activity.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;
import android.widget.FrameLayout;

final class CloseClickListener implements View.OnClickListener {
    final BBGalleryAlbumMultipleSelectView owner;

    CloseClickListener(BBGalleryAlbumMultipleSelectView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.pager != null) {
            owner.pager.setVisibility(View.GONE);
            owner.pager.removeAllViews();
            ((FrameLayout) owner.getParent()).removeView(owner.pager);
            owner.pager = null;
            owner.selectionBar.setVisibility(View.GONE);
            owner.listView.setVisibility(View.VISIBLE);
        } else {
            owner.finishActivity();
        }
    }
}
