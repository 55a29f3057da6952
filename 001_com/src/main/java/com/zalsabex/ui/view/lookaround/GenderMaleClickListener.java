/*
 * Click handler for the dialog's male button. It passes 257 to setGenderSelection, which selects
 * only that button and shows the male label; ConfirmClickListener later turns the selected male
 * button into the code it reports.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class GenderMaleClickListener implements View.OnClickListener
{
    final LookAroundFilterDialog dialog;
    final TextView genderText;
    final Button allButton;
    final Button femaleButton;
    final Button maleButton;

    GenderMaleClickListener(LookAroundFilterDialog dialog, TextView genderText, Button allButton, Button femaleButton, Button maleButton)
    {
        this.dialog = dialog;
        this.genderText = genderText;
        this.allButton = allButton;
        this.femaleButton = femaleButton;
        this.maleButton = maleButton;
    }

    @Override
    public void onClick(View v)
    {
        LookAroundFilterDialog.setGenderSelection(257, genderText, allButton, femaleButton, maleButton);
    }
}
