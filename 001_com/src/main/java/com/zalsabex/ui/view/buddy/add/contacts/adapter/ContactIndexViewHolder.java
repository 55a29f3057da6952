/*
 * Caches the title TextView found once in ContactIndexItem.createUI and stored as the row's tag.
 */
package com.zalsabex.ui.view.buddy.add.contacts.adapter;

import android.widget.TextView;

final class ContactIndexViewHolder {
    final ContactIndexItem parent;
    ContactIndexViewHolder(ContactIndexItem parent) {this.parent = parent;}

    public TextView titleView;
}
