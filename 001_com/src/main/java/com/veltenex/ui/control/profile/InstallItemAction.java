/*
 * Item visitor that installs notifications on each profile item view after BBProfileBaseView has
 * rebuilt its header, content and footer.
 */
package com.veltenex.ui.control.profile;

import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

final class InstallItemAction implements ItemVisitor {
    final BBProfileBaseView owner;

    InstallItemAction(BBProfileBaseView owner) {
        this.owner = owner;
    }

    @Override
    public final void apply(BBProfileBaseItemView baseItemView) {
    	baseItemView.installNotifications();
    }
}
