/*
 * A callback that receives the index of the chosen item.
 */
package com.veltenex.ui.control;

public interface SpinnerItemSelectListener {
    public void onItemSelected (int index);
}
