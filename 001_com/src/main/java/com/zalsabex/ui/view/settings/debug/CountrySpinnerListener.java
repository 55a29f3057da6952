/*
 * Applies a country-spinner choice to the debug location provider and mirrors it into the location
 * spinner.
 */
package com.zalsabex.ui.view.settings.debug;

import com.zalsabex.locationservice.location.DebugLocationProvider;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.ItemSelectListener;

final class CountrySpinnerListener implements ItemSelectListener {
    // View reference
    final BTSettingDebugView view;
    final BBSpinnerControl countrySpinner;
    final BBSpinnerControl locationSpinner;

    CountrySpinnerListener(BTSettingDebugView view,
                           BBSpinnerControl countrySpinner,
                           BBSpinnerControl locationSpinner) {
        this.view = view;
        this.countrySpinner = countrySpinner;
        this.locationSpinner = locationSpinner;
    }

    @Override
    public final void onItemSelected(int index) {
        // The index is valid for both spinners only because the view fills them from the same
        // list; the provider gets it first, then both spinners are set so they show the same
        // entry.
        DebugLocationProvider.getInstance().select(index);
        countrySpinner.setSelection(index);
        locationSpinner.setSelection(index);
    }
};
