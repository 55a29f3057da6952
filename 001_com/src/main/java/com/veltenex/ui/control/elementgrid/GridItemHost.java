package com.veltenex.ui.control.elementgrid;

import android.content.Context;
import android.view.View;

/** One cell of a BTElementGridView: builds its view and shows or hides its delete control. */
public interface GridItemHost {
	View getView(Context context);

	void enterDeleteMode();

	void leaveDeleteMode();
}
