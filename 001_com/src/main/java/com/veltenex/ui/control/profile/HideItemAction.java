/*
 * Item visitor that calls onHideView on each profile item view when the owning BBProfileBaseView
 * is hidden.
 */
package com.veltenex.ui.control.profile;

import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

final class HideItemAction implements ItemVisitor {
    final BBProfileBaseView owner;

    HideItemAction(BBProfileBaseView owner) {
        this.owner = owner;
    }

    @Override
    public final void apply(BBProfileBaseItemView baseItemView) {
    	baseItemView.onHideView();
    }
}
