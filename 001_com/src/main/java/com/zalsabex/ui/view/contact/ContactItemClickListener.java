/*
 * Row click handler. It looks up the cell at the clicked position in the presenter's search filter
 * and lets that cell handle the click with the host activity.
 */
package com.zalsabex.ui.view.contact;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.contact.cell.ContactCell;

final class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactPresenter controller;

    ContactItemClickListener(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContactCell cell = this.controller.searchFilter.getCell(position);
        // Types 6 and 7 fall under the last branch as well, so only rows of view type 1 ignore
        // clicks.
        if(cell.getItemViewType() == 6) {
            cell.onClick(this.controller._getHostView().getActivity());
        } else if (cell.getItemViewType() == 7) {
            cell.onClick(this.controller._getHostView().getActivity());
        } else if(cell.getItemViewType() != 1) {
            cell.onClick(this.controller._getHostView().getActivity());
        }
    }

}
