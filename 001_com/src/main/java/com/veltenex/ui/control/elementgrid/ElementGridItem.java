package com.veltenex.ui.control.elementgrid;

import android.view.View;

/** A grid cell that can be deleted; the callback runs when its delete control is tapped. */
public interface ElementGridItem extends GridItemHost {
	void setDeleteMemberCallback(View.OnClickListener callback);
}
