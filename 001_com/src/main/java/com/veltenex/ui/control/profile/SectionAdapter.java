/*
 * Adapts the owner's ProfileSection to ProfileAdapter, reading counts and items from whichever
 * section the owner holds at the time of each call. Each view method asks the cell item for a view
 * using the parent's context. When that view is a BBProfileBaseItemView, the method hands it the
 * owner, so item views can reach the profile view that hosts them.
 */
package com.veltenex.ui.control.profile;

import android.view.View;

import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

final class SectionAdapter implements ProfileAdapter {
    final BBProfileBaseView owner;

    SectionAdapter(BBProfileBaseView owner) {
        this.owner = owner;
    }

    @Override
    public final int contentCount() {
        // owner.mSection must be set before any count or view call; bindData checks this before it
        // rebuilds.
        return owner.mSection.getContentItemCount();
    }

    @Override
    public final View contentView(int position, View parent) {
        // The position must be below contentCount, because getContentItem returns null past the
        // end and the next line needs an item.
        ProfileCellItem contentItem = owner.mSection.getContentItem(position);
        View contentView = contentItem.getView(parent.getContext());
        if (contentView instanceof BBProfileBaseItemView)
        	((BBProfileBaseItemView) contentView).setContentView(owner);
        return contentView;
    }

    @Override
    public final int headerCount() {
        return owner.mSection.getHeaderItemCount();
    }

    @Override
    public final View headerView(int position, View parent) {
        // As with content, the position must stay below headerCount for getHeaderItem to return an
        // item.
        ProfileCellItem headerItem = owner.mSection.getHeaderItem(position);
        View headerView = headerItem.getView(parent.getContext());
        if (headerView instanceof BBProfileBaseItemView)
        	((BBProfileBaseItemView) headerView).setContentView(owner);
        return headerView;
    }

    @Override
    public final int footerCount() {
        return owner.mSection.getFooterItemCount();
    }

    @Override
    public final View footerView(int position, View parent) {
        // As with content, the position must stay below footerCount for getFooterItem to return an
        // item.
        ProfileCellItem footerItem = owner.mSection.getFooterItem(position);
        View footerView = footerItem.getView(parent.getContext());
        if (footerView instanceof BBProfileBaseItemView)
        	((BBProfileBaseItemView) footerView).setContentView(owner);
        return footerView;
    }
}
