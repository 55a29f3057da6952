/*
 * List adapter over the controller's section: it builds rows through SectionAdapter, then sets
 * each selectable row's checkbox from whether its id is in the owner's selectedIds, so a reused
 * row shows the current selection.
 */
package com.zalsabex.ui.view.selection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.ui.view.selection.noresult.AbstractNoResultItem;
import com.zalsabex.ui.view.selection.noresult.BaseNoResultItem;
import com.zalsabex.ui.view.selection.view.BTBaseMultipleSelectionItemView;
import com.veltenex.ui.base.Section;
import com.veltenex.ui.base.SectionAdapter;

final class SelectionAdapter extends SectionAdapter<BaseNoResultItem> {
    final SelectionController adapter;

    private SelectionAdapter(SelectionController adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    SelectionAdapter(SelectionController controller, byte b) {
        this(controller);
    }

    @Override
    public final int getViewTypeCount() {
        // With this count, ListView accepts item view types 0 to 7, so the binders' types 1 to 3
        // fit.
        return 8;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        View v = super.getView(index, convertView, parent);
        BaseNoResultItem item = (BaseNoResultItem) this.adapter.m_section.getItem(index);
        // Rows that hold no AbstractNoResultItem, or whose view is not a selection item view, are
        // returned as built, with no checkbox update.
        if ((item instanceof AbstractNoResultItem) && (v instanceof BTBaseMultipleSelectionItemView)) {
            long itemId = this.adapter.owner.getItemId(item.getData());
            boolean selected = this.adapter.owner.selectedIds.contains(Long.valueOf(itemId));
            ((BTBaseMultipleSelectionItemView) v).setCheckboxSelected(selected);
        }
        return v;
    }

    @Override
    protected final Section<BaseNoResultItem> _getSection() {
        return this.adapter.m_section;
    }

    @Override
    protected final Context _getContext() {
        return this.adapter._getHostView().getActivity();
    }
}
