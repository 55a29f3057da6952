/*
 * A click anywhere on the check panel flips like_check_box, so the whole row works as the
 * checkbox's toggle.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.widget.CheckBox;

import com.zalsabex.ResourceIds;

final class PopupBaseCheckClickListener implements View.OnClickListener {
	final PopupBase owner;

	PopupBaseCheckClickListener(PopupBase owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// Looks the checkbox up on each click; it must exist in the inflated layout.
		CheckBox check = (CheckBox)owner.view.findViewById(ResourceIds.like_check_box);
		check.setChecked(!check.isChecked());
	}
}
