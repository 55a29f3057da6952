/*
 * Feeds the selected-items strip from the owner's selectedItems and gives each entry a click that
 * removes it.
 */
package com.zalsabex.ui.view.selection;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.item.ContactItem;
import com.veltenex.ui.control.ListDataSource;
import com.veltenex.util.ResourceHelper;

final class SelectedItemsSource implements ListDataSource {
    final BTBaseMultipleSelectionView owner;

    SelectedItemsSource(BTBaseMultipleSelectionView owner) {
        this.owner = owner;
    }

    @Override
    public final int getCount() {
        // getCount also sets the placeholder, the confirm button state and its count label, so
        // each strip refresh keeps them in step; for example, three items give the bt_ok text
        // followed by "(3)" and an enabled button.
        int size = this.owner.selectedItems.size();
        // show the placeholder and disable confirming while nothing is selected
        if (size == 0) {
            this.owner.placeholderView.setVisibility(View.VISIBLE);
            this.owner.confirmButton.setEnabled(false);
        } else {
            // INVISIBLE keeps the placeholder's space in the layout.
            this.owner.placeholderView.setVisibility(View.INVISIBLE);
            this.owner.confirmButton.setEnabled(true);
        }
        this.owner.confirmButton.setText(ResourceHelper.getString(R.string.bt_ok) + "(" + size + ")");
        return this.owner.selectedItems.size();
    }

    @Override
    public final View getView(int position) {
        // The subclass's createItemView decides how each chosen item looks in the strip.
        View itemView = this.owner.createItemView(this.owner.selectedItems.get(position));
        // A click on any strip entry removes it through ItemRemoveListener, using this position.
        itemView.setOnClickListener(new ItemRemoveListener(this, position));
        return itemView;
    }
}
