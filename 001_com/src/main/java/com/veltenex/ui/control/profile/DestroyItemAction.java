/*
 * Item visitor that calls onDestroy on each profile item view when the owning BBProfileBaseView is
 * destroyed.
 */
package com.veltenex.ui.control.profile;

import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

final class DestroyItemAction implements ItemVisitor {
    final BBProfileBaseView owner;

    DestroyItemAction(BBProfileBaseView owner) {
        this.owner = owner;
    }

    @Override
    public final void apply(BBProfileBaseItemView baseItemView) {
    	baseItemView.onDestroy();
    }
}
