/*
 * LinearLayout base for screen views that fills its parent and implements ViewLifecycle with empty
 * hooks. On detach from the window it runs ViewCleaner.clean on itself, and onDestroy drops the
 * background drawable.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veltenex.chat3.ViewCleaner;

public class BBBaseView extends LinearLayout implements ViewLifecycle {
	public BBBaseView(Context context) {
		super(context);

		__postCall(context);
	}

	public BBBaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        __postCall(context);
    }

	private void __postCall(Context context) {
		// Both constructors set match-parent params; a parent's addView with explicit params
		// replaces them.
		setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	@Override
	public void onViewInit() {

	}

	@Override
	protected void onDetachedFromWindow() {
		// Runs the cleaner before the framework's own detach handling.
		ViewCleaner.clean(this);
		
		super.onDetachedFromWindow();
	}

	@Override
	public void onDestroy() {
	    this.setBackgroundDrawable(null);
	}

	@Override
	public void onShowView() {
	}

	@Override
	public void onHideView() {
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
