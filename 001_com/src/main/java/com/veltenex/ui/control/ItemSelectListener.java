/*
 * Receives the position of a picked item; ListPopupControl holds it only weakly.
 */
package com.veltenex.ui.control;

public interface ItemSelectListener {
    void onItemSelected(int position);
}
