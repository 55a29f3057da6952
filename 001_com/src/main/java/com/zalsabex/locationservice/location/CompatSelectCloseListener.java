package com.zalsabex.locationservice.location;

import android.view.View;

/**
 * Closes the compat selection screen when the button is clicked.
 */
final class CompatSelectCloseListener implements View.OnClickListener {

    CompatSelectCloseListener(BBMapLocationSelectCompatView mapLocationSelectCompatView) {
        view = mapLocationSelectCompatView;
    }

    @Override
    public void onClick(View view1) {
        view.finishActivity();
    }

    final BBMapLocationSelectCompatView view;
}
