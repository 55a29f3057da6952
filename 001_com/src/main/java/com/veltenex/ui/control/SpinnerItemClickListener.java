/*
 * Handles a menu item click: reads the item index from the clicked view's tag, reports it, then
 * dismisses the popup.
 */
package com.veltenex.ui.control;

import android.view.View;

final class SpinnerItemClickListener implements View.OnClickListener {

    final BBSpinnerControl control;

    SpinnerItemClickListener (BBSpinnerControl control) {
        this.control = control;
    }

    @Override
    public final void onClick (View v) {
        // The tag must be an Integer; a null tag throws when it is unboxed.
        int index = (Integer) v.getTag();
        if (control.itemSelectedListener != null) {
            control.itemSelectedListener.onItemSelected(index);
            // The selection is recorded only when a listener is set.
            control.selectedIndex = index;
        }
        control.popupWindow.dismiss();
    }
}
