/*
 * Item visitor that bindData applies before clearing the layouts: it removes an item view's
 * notifications and then destroys the view, in that order.
 */
package com.veltenex.ui.control.profile;

import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

final class UninstallItemAction implements ItemVisitor {
    final BBProfileBaseView owner;

    UninstallItemAction(BBProfileBaseView owner) {
        this.owner = owner;
    }

    @Override
    public final void apply(BBProfileBaseItemView baseItemView) {
    	baseItemView.uninstallNotifications();
    	baseItemView.onDestroy();
    }
}
