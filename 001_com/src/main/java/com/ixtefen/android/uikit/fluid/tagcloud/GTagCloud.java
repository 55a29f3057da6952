/*
 * Builds a tag cloud by asking a TagCloudAdapter for one view per position and adding them in
 * order to the inherited fluid layout. Setting an adapter does not rebuild anything; populateTags
 * must be called afterwards.
 */
package com.ixtefen.android.uikit.fluid.tagcloud;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtefen.android.uikit.fluid.GFluidLayout;

public class GTagCloud extends GFluidLayout {
	private TagCloudAdapter adapter;

	public GTagCloud(Context context) {
		super(context);
	}

	public GTagCloud(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GTagCloud(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setAdapter(TagCloudAdapter adapter) {
		this.adapter = adapter;
	}

	public final void populateTags() {
		if (adapter != null) {
			// Existing children are cleared first, so repeated calls replace the tags.
			removeAllViews();

			Context context = getContext();
			int count = adapter.getCount();
			for (int i = 0; i < count; i++)
				addView(adapter.getView(context, i));
		}
	}
}
