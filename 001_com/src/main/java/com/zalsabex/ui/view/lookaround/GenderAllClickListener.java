/*
 * Click handler for the dialog's all-genders button. It passes 259 to setGenderSelection, which
 * selects only that button and sets the gender label; ConfirmClickListener later reads the
 * buttons' selected state to build the gender code.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class GenderAllClickListener implements View.OnClickListener
{
    final LookAroundFilterDialog dialog;
    final TextView genderText;
    final Button allButton;
    final Button femaleButton;
    final Button maleButton;

    GenderAllClickListener(LookAroundFilterDialog dialog, TextView genderText, Button allButton, Button femaleButton, Button maleButton)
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
        LookAroundFilterDialog.setGenderSelection(259, genderText, allButton, femaleButton, maleButton);
    }
}
