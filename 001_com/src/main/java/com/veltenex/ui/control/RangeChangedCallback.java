package com.veltenex.ui.control;

/**
 * Gets the selected minimum and maximum of a RangeSeekBar as they change.
 */
public interface RangeChangedCallback {
    void onRangeChanged(double minValue, double maxValue);
}
