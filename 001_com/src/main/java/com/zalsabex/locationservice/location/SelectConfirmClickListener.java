package com.zalsabex.locationservice.location;

import android.view.View;

/**
 * Moves the map back to previousLocation and clears the list selection, but only when a row is
 * selected.
 */
final class SelectConfirmClickListener implements View.OnClickListener {

    SelectConfirmClickListener(BBMapLocationSelectView mapLocationSelectView) {
        view = mapLocationSelectView;
    }

    @Override
    public void onClick(View view1) {
        if (view.previousLocation != null && view.selectedIndex != -1) {
            // Clearing suppressCameraUpdate here keeps the camera move this causes from hiding the
            // current-location row.
            view.suppressCameraUpdate = false;
            BBMapLocationSelectView.moveToLocation(view, view.previousLocation);
            BBMapLocationSelectView.selectIndex(view, -1);
        }
    }

    final BBMapLocationSelectView view;
}
