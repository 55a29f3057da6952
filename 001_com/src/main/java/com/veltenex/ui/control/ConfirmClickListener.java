/*
 * Handles the picker's confirm button: it dismisses the dialog, passes the formatted date to the
 * listener if that is still reachable, then releases the picker.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ConfirmClickListener implements android.view.View.OnClickListener {
	final BirthdayPicker owner;
	
	ConfirmClickListener(BirthdayPicker btdatepickerpopup)
    {
        owner = btdatepickerpopup;
    }

    @Override
    public final void onClick(View view) {

        if(owner.dialog != null)
        {
        	owner.dialog.dismiss();
        }
        if(owner.dateSelectListener != null && owner.dateSelectListener.get() != null)
        {
        	// Must run before release, which clears the listener reference.
        	owner.dateSelectListener.get().onDateSelected(owner.formatSelectedDate());
        }        
        owner.release();
    }
}
