/*
 * A list row that builds, reuses, binds and releases its own view, and says which recycled views
 * fit it.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;

public interface ListItem {
	public View createUI(Context context);
	public void onReuse(View view);
	public void onBindData(View view);
	public void onDestroy();
	public boolean isRightView(View view);
	public int getItemViewType();
}
