package com.zalsabex.locationservice.location;

import android.view.View;

/**
 * Closes the compat detail screen when the button is clicked.
 */
final class CompatDetailCloseListener implements View.OnClickListener {

    CompatDetailCloseListener(BBMapLocationDetailCompatView mapLocationDetailCompatView) {
        view = mapLocationDetailCompatView;
    }

    @Override
    public void onClick(View view1) {
        view.finishActivity();
    }

    final BBMapLocationDetailCompatView view;
}
