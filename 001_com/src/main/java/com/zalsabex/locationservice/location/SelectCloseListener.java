package com.zalsabex.locationservice.location;

import android.view.View;

/**
 * Closes the selection screen when the button is clicked.
 */
final class SelectCloseListener implements View.OnClickListener {

    SelectCloseListener(BBMapLocationSelectView mapLocationSelectView) {
        view = mapLocationSelectView;
    }

    @Override
    public void onClick(View view1) {
        view.finishActivity();
    }

    final BBMapLocationSelectView view;
}
