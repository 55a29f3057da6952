/*
 * Receives the picked date as a yyyyMMdd string when confirm is pressed.
 */
package com.veltenex.ui.control;

public interface BirthdayPickerListener {	
	public void onDateSelected(String date);	
}
