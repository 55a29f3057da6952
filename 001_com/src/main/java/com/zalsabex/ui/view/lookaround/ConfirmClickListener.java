/*
 * Click handler for the filter dialog's confirm button. It reads the gender buttons and the age
 * seek bar and turns them into a gender code and an age pair. It reports these to the dialog's
 * FilterListener when one is set, and then dismisses the dialog in every case.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;
import android.widget.Button;

import com.veltenex.ui.control.RangeSeekBar;

class ConfirmClickListener implements View.OnClickListener
{
    final LookAroundFilterDialog dialog;
    final Button genderFemaleButton;
    final Button genderMaleButton;
    final RangeSeekBar ageSeekBar;

    ConfirmClickListener(LookAroundFilterDialog dialog, Button genderFemaleButton, Button genderMaleButton, RangeSeekBar ageSeekBar)
    {
        this.dialog = dialog;
        this.genderFemaleButton = genderFemaleButton;
        this.genderMaleButton = genderMaleButton;
        this.ageSeekBar = ageSeekBar;
    }

    @Override
    public void onClick(View v)
    {

        if (dialog.listener != null)
        {
            // The default 259 is the code setGenderSelection pairs with the all-genders label; if
            // both buttons were selected, female wins over male.
            int genderFlag = 259;
            if (genderFemaleButton.isSelected())
            {
                genderFlag = 258;
            }
            else if (genderMaleButton.isSelected())
            {
                genderFlag = 257;
            }

            double minR = ageSeekBar.getSelectedMinValue();
            double maxR = ageSeekBar.getSelectedMaxValue();
            double rangeD = ageSeekBar.getAbsoluteMaxValue() - ageSeekBar.getAbsoluteMinValue();
            // Each thumb value is divided by the bar width, scaled to 0..40 and truncated; e.g. a
            // minimum of 0.25 over a width of 1.0 gives 10.
            int lowerAge = (int)((minR/rangeD )* 40.0);
            int higherAge = (int)((maxR/rangeD)* 40.0);
            if (lowerAge <= 0)
            {
                lowerAge = 0;
            }
            // A top at 40 or above becomes 2000, which matches the 40+ shown by setAgeRangeText.
            if (higherAge >= 40)
            {
                higherAge = 2000;
            }

            dialog.listener.onFilterChanged(genderFlag, lowerAge, higherAge);
        }
        // This runs even when the listener is null, so confirm always closes the dialog.
        dialog.dialog.dismiss();
    }
}
