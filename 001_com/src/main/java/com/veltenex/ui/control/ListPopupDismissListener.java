/*
 * On dismissal, drops the control's popup, adapter and list references, so the control cannot be
 * shown again.
 */
package com.veltenex.ui.control;

import com.veltenex.ui.base.PopupDismissCallback;

final class ListPopupDismissListener implements PopupDismissCallback {
    final ListPopupControl owner;

    ListPopupDismissListener(ListPopupControl listPopupControl) {
        this.owner = listPopupControl;
    }

    @Override
    public final void onPopupDismissed() {
        this.owner.popupWindow = null;
        this.owner.adapter = null;
        this.owner.listView = null;
    }
}
