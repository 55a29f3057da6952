/*
 * Starts the slide-in-from-top animation on the picker's popup view each time the dialog is shown,
 * replacing the resource's duration with 200 ms. It reads owner.popupView at show time, so the
 * picker must not yet be released.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalsabex.AnimRes;

final class SlideInOnShowListener implements DialogInterface.OnShowListener {
	final BirthdayPicker owner;
	final Context context;
	
	SlideInOnShowListener(BirthdayPicker birthdayPicker, Context context) {
		owner = birthdayPicker; 
		this.context = context;
	}
	
	@Override
	public final void onShow(DialogInterface dialogInterface) {
		Animation animation = AnimationUtils.loadAnimation(context, AnimRes.slide_in_from_top);
		animation.setDuration(200);
		owner.popupView.startAnimation(animation);
	}
}
