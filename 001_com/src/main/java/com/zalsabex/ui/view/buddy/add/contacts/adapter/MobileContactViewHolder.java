/*
 * Caches the name and status TextViews that MobileContactItem.createUI finds once and stores as
 * the row's tag.
 */
package com.zalsabex.ui.view.buddy.add.contacts.adapter;

import android.widget.TextView;

final class MobileContactViewHolder {
    final MobileContactItem parent;
    MobileContactViewHolder(MobileContactItem parent) {this.parent = parent;}

    public TextView nameView;
    public TextView statusView;
}
