package com.veltenex.chat3;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Unhooks a view tree from its drawables when it leaves the window or its screen is destroyed:
 * each background and image drawable drops its callback to the view, so a drawable kept in a cache
 * no longer holds the view (and its activity) in memory. The drawables themselves stay set.
 */
public final class ViewCleaner {

	private ViewCleaner() {
	}

	public static void clean(View view) {
		if (view == null) {
			return;
		}
		Drawable background = view.getBackground();
		if (background != null) {
			background.setCallback(null);
		}
		if (view instanceof ImageView) {
			Drawable image = ((ImageView) view).getDrawable();
			if (image != null) {
				image.setCallback(null);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				clean(group.getChildAt(i));
			}
		}
	}

	public static void release(View view) {
		clean(view);
	}

	public static void cleanup(View view) {
		clean(view);
	}

	public static void recycle(View view) {
		clean(view);
	}
}
