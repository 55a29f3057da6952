/*
 * Supplies the tag count and one view per position to GTagCloud.
 */
package com.ixtefen.android.uikit.fluid.tagcloud;

import android.content.Context;
import android.view.View;

public interface TagCloudAdapter {
	public int getCount();

	public View getView(Context context, int position);
}
