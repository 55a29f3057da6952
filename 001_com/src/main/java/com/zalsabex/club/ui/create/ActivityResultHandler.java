/*
 * Passes an OK result's Intent to the step-two view's onLocationResult, but only while the
 * creation activity's mCurrentStep is 1 and its current view is a BTClubCreateStep2View; any other
 * result is dropped.
 */
package com.zalsabex.club.ui.create;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

class ActivityResultHandler implements ActivityResultCallback {
	final BTClubCreateActivity activity;
	
	ActivityResultHandler(BTClubCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run(int resultCode, Object data) {
		if (resultCode == Activity.RESULT_OK) {
			Intent intent = (Intent) data;
			if (activity.mCurrentStep == 1 && activity.mCurrentView instanceof BTClubCreateStep2View) {
				((BTClubCreateStep2View) activity.mCurrentView).onLocationResult(intent);	
			}
		}
	}
	
}
