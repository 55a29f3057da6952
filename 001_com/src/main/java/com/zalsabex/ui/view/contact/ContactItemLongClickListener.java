/*
 * Long-press handler that asks the cell at the pressed position in the search filter to show its
 * context menu, with the list passed as the parent.
 */
package com.zalsabex.ui.view.contact;

import android.view.View;
import android.widget.AdapterView;

final class ContactItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ContactPresenter controller;

    ContactItemLongClickListener(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        controller.searchFilter.getCell(position).showContextMenu(controller._getHostView().getActivity(), parent);
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
