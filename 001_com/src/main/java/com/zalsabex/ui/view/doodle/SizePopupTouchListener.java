/*
 * Touch interceptor for the brush size popup. An outside touch on the anchor view is consumed and
 * leaves the popup open; any other outside touch dismisses it.
 */
package com.zalsabex.ui.view.doodle;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

final class SizePopupTouchListener implements View.OnTouchListener {
	final BrushSizeHolder owner;
	
	SizePopupTouchListener(BrushSizeHolder owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			Rect bound = new Rect();
			// Raw event coordinates are screen-based, matching the global visible rect they are
			// tested against.
			owner.anchorView.getGlobalVisibleRect(bound);
			if (bound.contains((int)event.getRawX(), (int)event.getRawY())) {
				return true;
			} else {
				owner.popupWindow.dismiss();
			}
		}
		return false;
	}
}
