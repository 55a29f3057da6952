/*
 * Opens a time wheel popup, starting at the current time, when the from or to row is clicked.
 */
package com.zalsabex.ui.view.settings.nightmode;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.TimeWheelPopup;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

final class TimePickerClickListener implements View.OnClickListener {
    TimePickerClickListener(BTSettingNightModeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        TimeWheelPopup tp = new TimeWheelPopup(this.owner.getContext(), TimeUtils.getCurrentSeconds());
        tp.setTitle(ResourceHelper.getString(R.string.label_dont_disturb));

        // Records which row was clicked before the popup shows, because the view's onDateSelected
        // uses it to choose which field to change.
        this.owner.selectedFieldId = v.getId();
        tp.setDateSelectListener(this.owner);
        tp.show();
    }
    
    private final BTSettingNightModeView   owner;

}
