package com.zalsabex.locationservice.location;

import android.view.View;

/**
 * Closes the detail screen when the button is clicked.
 */
final class DetailCloseListener implements View.OnClickListener {

    DetailCloseListener(BBMapLocationDetailView mapLocationDetailView) {
        view = mapLocationDetailView;
    }

    @Override
    public void onClick(View view1) {
        view.finishActivity();
    }

    final BBMapLocationDetailView view;
}
