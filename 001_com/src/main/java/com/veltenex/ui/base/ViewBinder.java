/*
 * Tags a view with its binder and then runs the subclass's bind hook.
 */
package com.veltenex.ui.base;

import android.view.View;

public class ViewBinder {

	public final void bindView(final View view) {
		view.setTag(this);
		this.onBindView(view);
	}
	
	protected void onBindView(View view) {
		
	}
	
}
