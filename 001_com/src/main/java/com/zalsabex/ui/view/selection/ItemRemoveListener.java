/*
 * Click handler for one entry in the selected-items strip: it drops that entry's id and item from
 * the owner's selection, then posts RemoveRunnable to redraw the strip and the main list.
 */
package com.zalsabex.ui.view.selection;

import android.view.View;

import com.zalsabex.ui.view.contact.item.ContactItem;
import com.veltenex.loop.MainThread;

final class ItemRemoveListener implements View.OnClickListener {
    final SelectedItemsSource adapter;
    /**
     * Index into selectedItems at the time the strip view was created.
     */
    final int position;

    ItemRemoveListener(SelectedItemsSource adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BTBaseMultipleSelectionView owner = this.adapter.owner;
        ContactItem contactItem = owner.selectedItems.get(this.position);
        long id = owner.getItemId(contactItem);
        // If the id is no longer selected, nothing is removed and only the delayed refresh runs.
        if (owner.selectedIds.contains(Long.valueOf(id))) {
            owner.selectedIds.remove(Long.valueOf(id));
            // keep the last selected item carrying this id
            ContactItem found = null;
            for (ContactItem candidate : owner.selectedItems) {
                if (id != owner.getItemId(candidate)) {
                    candidate = found;
                }
                found = candidate;
            }
            owner.selectedItems.remove(found);
        }
        // The redraw runs 100 ms later on the main thread, after the lists have been updated.
        MainThread.getInstance().postDelayed(new RemoveRunnable(this), 100);
    }
}
