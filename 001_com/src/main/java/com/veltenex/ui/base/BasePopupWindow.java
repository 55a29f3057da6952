package com.veltenex.ui.base;

import android.view.View;

/**
 * A popup of one content view over the anchor's window, as a PopupController shows it.
 */
public class BasePopupWindow {

    private final PopupController m_popup;

    public BasePopupWindow(View contentView) {
        m_popup = new PopupController(contentView);
    }

    public void show(View anchor) {
        m_popup.show(anchor);
    }

    public void dismiss() {
        m_popup.dismiss();
    }
}
