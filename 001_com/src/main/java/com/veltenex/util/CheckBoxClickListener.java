/*
 * Lets a click on a containing view toggle a CheckBox: onClick flips the box with its change
 * listener detached, calls that listener itself once with the new state, then attaches it again.
 */
package com.veltenex.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

final class CheckBoxClickListener implements View.OnClickListener
{
    final CheckBox checkBox;
    final CompoundButton.OnCheckedChangeListener listener;
    
    CheckBoxClickListener(CheckBox box, CompoundButton.OnCheckedChangeListener listener) {
        this.checkBox = box;
        this.listener = listener;
    }
    
    @Override
    public final void onClick(View view) {
        boolean checked = !checkBox.isChecked();
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);
        listener.onCheckedChanged(checkBox, checked);
        checkBox.setOnCheckedChangeListener(listener);
    }
}
