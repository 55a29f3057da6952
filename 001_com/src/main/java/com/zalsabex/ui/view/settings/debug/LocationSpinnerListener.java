/*
 * Applies a location-spinner choice to the debug location provider and mirrors it into the country
 * spinner.
 */
package com.zalsabex.ui.view.settings.debug;

import com.zalsabex.locationservice.location.DebugLocationProvider;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.ItemSelectListener;

final class LocationSpinnerListener implements ItemSelectListener {
    // View reference
    final BTSettingDebugView view;
    final BBSpinnerControl locationSpinner;
    final BBSpinnerControl countrySpinner;

    LocationSpinnerListener(BTSettingDebugView view,
                            BBSpinnerControl locationSpinner,
                            BBSpinnerControl countrySpinner) {
        this.view = view;
        this.locationSpinner = locationSpinner;
        this.countrySpinner = countrySpinner;
    }

    @Override
    public final void onItemSelected(int index) {
        // Same shared-index rule as the country listener: both spinners hold the same list, so
        // setting one index in each keeps them showing the same entry.
        DebugLocationProvider.getInstance().select(index);
        locationSpinner.setSelection(index);
        countrySpinner.setSelection(index);
    }
};
