/*
 * Reports the clicked position to the listener if its weak referent is still alive. It then always
 * dismisses the popup, which in turn clears the control's fields.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.widget.AdapterView;

final class ListPopupItemClickListener implements AdapterView.OnItemClickListener {
    final ListPopupControl owner;

    ListPopupItemClickListener(ListPopupControl listPopupControl) {
        this.owner = listPopupControl;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        if (this.owner.listener.get() != null) {
            (this.owner.listener.get()).onItemSelected(position);
        }

        this.owner.popupWindow.dismiss();
    }
}
