/*
 * Item visitor that calls onShowView on each profile item view when the owning BBProfileBaseView
 * is shown.
 */
package com.veltenex.ui.control.profile;

import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

final class ShowItemAction implements ItemVisitor {
    final BBProfileBaseView owner;

    ShowItemAction(BBProfileBaseView owner) {
        this.owner = owner;
    }

    @Override
    public final void apply(BBProfileBaseItemView baseItemView) {
    	baseItemView.onShowView();
    }
}
