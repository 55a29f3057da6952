/*
 * Handles the picker's cancel button: it dismisses the dialog if one is still set, then releases
 * the picker. The date is never formatted or passed to onDateSelected.
 */
package com.veltenex.ui.control;

import android.view.View;

final class CancelClickListener implements android.view.View.OnClickListener
{
	final BirthdayPicker owner;

	CancelClickListener(BirthdayPicker btdatepickerpopup)
    {
        owner = btdatepickerpopup;
    }

    @Override
    public final void onClick(View view)
    {
        if(owner.dialog != null)	        	
        {
        	owner.dialog.dismiss();
        }
        if(owner.dateSelectListener != null && owner.dateSelectListener.get() != null)
        {
        	owner.dateSelectListener.get();
        }        
        owner.release();
    }
}
