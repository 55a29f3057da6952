/*
 * Presenter for the selection list: it owns the section and adapter, turns row taps into adds or
 * removals in the owner's selectedIds and selectedItems, and carries out select-all. Each change
 * updates the two lists together, keyed by the owner's getItemId. It then posts a delayed task on
 * the main thread to redraw the selected-items strip and the action bar. toggleSelectAll acts only
 * on the rows the section currently reports.
 */
package com.zalsabex.ui.view.selection;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.contact.item.ContactItem;
import com.zalsabex.ui.view.selection.noresult.AbstractNoResultItem;
import com.zalsabex.ui.view.selection.noresult.BaseNoResultItem;
import com.zalsabex.ui.view.selection.view.BTBaseMultipleSelectionItemView;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.BaseListAdapter;
import com.veltenex.ui.base.ListViewPresenter;

final class SelectionController extends ListViewPresenter {
    final BTBaseMultipleSelectionView owner;

    SelectionController(BTBaseMultipleSelectionView owner, BaseListAdapter<BaseNoResultItem> baseListAdapter) {
        this.owner = owner;
        // The section comes from the owner's getSection, and SelectionAdapter reads it back
        // through m_section, so both see the same data.
        this.m_section = baseListAdapter;
        this.m_adapter = new SelectionAdapter(this, (byte) 0);
    }

    @Override
    protected final void onItemSelected(AdapterView<?> adapterView, View view, int position, long rowId) {
        boolean selected = true;
        BaseNoResultItem resultItem = (BaseNoResultItem) this.m_section.getItem(position);
        // Taps on rows that are not AbstractNoResultItem change nothing and post no refresh.
        if (resultItem instanceof AbstractNoResultItem) {
            long id = this.owner.getItemId(resultItem.getData());
            boolean isSelected = this.owner.selectedIds.contains(Long.valueOf(id));
            ((BTBaseMultipleSelectionItemView) view).setCheckboxSelected(!isSelected);
            if (isSelected) {
                selected = false;
            }
            // The second contains check stops an id from being added twice; for example, tapping
            // an unselected row with id 7 adds 7 and its item, and tapping it again removes both.
            if (selected && !this.owner.selectedIds.contains(Long.valueOf(id))) {
                this.owner.selectedIds.add(Long.valueOf(id));
                this.owner.selectedItems.add(resultItem.getData());
            } else if (!selected && this.owner.selectedIds.contains(Long.valueOf(id))) {
                this.owner.selectedIds.remove(Long.valueOf(id));
                // keep the last selected item carrying this id
                ContactItem found = null;
                for (ContactItem candidate : this.owner.selectedItems) {
                    if (id != this.owner.getItemId(candidate)) {
                        candidate = found;
                    }
                    found = candidate;
                }
                this.owner.selectedItems.remove(found);
            }
            MainThread.getInstance().postDelayed(new RefreshAfterSelectTask(this), 100);
        }
    }

    public final void toggleSelectAll() {
        // The flag flips before the loop: from false it becomes true and each listed row not yet
        // chosen is added; from true it becomes false and each listed chosen row is removed.
        this.owner.allSelected = !this.owner.allSelected;
        this.owner.m_actionBar.refresh();
        for (int i = 0; i < this.m_section.getCount(); i++) {
            BaseNoResultItem resultItem = (BaseNoResultItem) this.m_section.getItem(i);
            if (resultItem instanceof AbstractNoResultItem) {
                ContactItem contactItem = resultItem.getData();
                long id = this.owner.getItemId(contactItem);
                if (this.owner.allSelected && !this.owner.selectedIds.contains(Long.valueOf(id))) {
                    this.owner.selectedIds.add(Long.valueOf(id));
                    this.owner.selectedItems.add(contactItem);
                } else if (!this.owner.allSelected && this.owner.selectedIds.contains(Long.valueOf(id))) {
                    this.owner.selectedIds.remove(Long.valueOf(id));
                    ContactItem found = null;
                    for (ContactItem candidate : this.owner.selectedItems) {
                        if (id != this.owner.getItemId(candidate)) {
                            candidate = found;
                        }
                        found = candidate;
                    }
                    this.owner.selectedItems.remove(found);
                }
            }
        }
        // bindData redraws the list checkboxes now, while the strip refresh waits 200 ms.
        bindData();
        MainThread.getInstance().postDelayed(new RefreshAfterToggleTask(this), 200);
    }
}
