/*
 * Host for a single time-window selector row. getItemId is fixed at 0, createUI builds a
 * BBBuzzTimeWindowItemView, and each onBindData has the view re-read the configured window and
 * restyle its buttons, with no dirty check.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;

public class BBBuzzTimeWindowItemHost extends BBBuzzBaseItemHost {


    @Override
    protected int _getViewResId() {
        return 0;
    }

	@Override
	public long getItemId() {
		return 0;
	}

    @Override
    public View createUI(Context context) {
        return new BBBuzzTimeWindowItemView(context);
    }

    @Override
    public boolean isRightView(View v) {
        return v instanceof BBBuzzTimeWindowItemView;
    }

    @Override
    public void onBindData(View view) {
        BBBuzzTimeWindowItemView v = (BBBuzzTimeWindowItemView) view;
        v.updateButton();
    }
}
