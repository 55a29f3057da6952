/*
 * Copies a row checkbox's state into its CircleListItem, so the selection lives in the item and is
 * restored whenever the row is bound again.
 */
package com.zalsabex.ui.view.buzz.circle.adapter;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
    final CircleListItem item;
    
    CheckChangeListener(final CircleListItem item) {
        super();
        this.item = item;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        this.item.checked = checked;
    }
}
