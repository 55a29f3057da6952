/*
 * Adapter for the time-window row. It creates a BBDLTimeWindowItemView and refreshes that view's
 * time buttons on every bind, with no dirty or item-id check.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

public final class BuzzTimeWindowCell extends BBDLItemAdapter {

    @Override
    public final long getItemId() {
        return 0;
    }

    @Override
    public final View createUI(final Context context) {
        return new BBDLTimeWindowItemView(context);
    }

    @Override
    protected final int _getViewResId() {
        return 0;
    }

    @Override
    public final boolean isRightView(final View view) {
        return view instanceof BBDLTimeWindowItemView;
    }

    @Override
    public final void onBindData(final View view) {
        BBDLTimeWindowItemView v = (BBDLTimeWindowItemView)view;
        v.refreshTimeButtons();
    }
}
