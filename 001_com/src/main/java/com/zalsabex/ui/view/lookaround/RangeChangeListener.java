/*
 * Seek bar callback that rewrites the dialog's age text on each range change. It uses the bar
 * width captured when the dialog was built, and because notify-while-dragging is on, it also runs
 * during drags.
 */
package com.zalsabex.ui.view.lookaround;

import android.widget.TextView;

import com.veltenex.ui.control.RangeChangedCallback;

class RangeChangeListener implements RangeChangedCallback
{
    final LookAroundFilterDialog dialog;
    final TextView ageText;
    final double rangeWidth;
    RangeChangeListener(LookAroundFilterDialog dialog, TextView ageText, double rangeWidth)
    {
        this.dialog = dialog;
        this.ageText = ageText;
        this.rangeWidth = rangeWidth;
    }

    @Override
    public void onRangeChanged(double minValue, double maxValue)
    {
        LookAroundFilterDialog.setAgeRangeText(ageText, minValue, maxValue, rangeWidth);
    }
}
