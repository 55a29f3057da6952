/*
 * Runs when the popup's dialog appears: it slides the inflated content in from the top and asks
 * for the soft keyboard on the text field.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalsabex.AnimRes;

final class EditTextPopupShowListener implements DialogInterface.OnShowListener {
	final EditTextPopup owner;
	final Context context;

	EditTextPopupShowListener(EditTextPopup owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public final void onShow(DialogInterface dialog) {

		Animation slide = AnimationUtils.loadAnimation(context,AnimRes.slide_in_from_top);
		// 200 ms replaces whatever duration the animation resource defines.
		slide.setDuration(200);
		
		owner.popupDialogView.startAnimation(slide);
		// Asked for only after the dialog is showing, so the field is in an attached window.
		InputMethodUtil.showSoftInput(owner.editTextField);
	}
}
