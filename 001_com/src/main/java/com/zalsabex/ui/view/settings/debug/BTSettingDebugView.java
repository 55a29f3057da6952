/*
 * Builds the debug settings screen from the bt_debug layout and wires each control to a listener
 * in this package; the listeners act on shared DebugFlags fields and on server, location and
 * notification singletons. The location and country spinners are filled from one list so that an
 * index means the same entry in both, and their listeners keep them in step. Each toggle gets its
 * listener first and is then set from its flag, and those listeners return early when the flag
 * already matches.
 */
package com.zalsabex.ui.view.settings.debug;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.DebugLocationProvider;
import com.veltenex.app.AppConfig;
import com.veltenex.app.DebugFlags;
import com.veltenex.media.ServerInfoManager;
import com.veltenex.ui.base.BBBaseActivityView;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class BTSettingDebugView extends BBBaseActivityView {   
    
    public BTSettingDebugView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_debug;
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        
        final BBSpinnerControl locationSpinner = (BBSpinnerControl) findViewById(R.id.location_spinner);
        final BBSpinnerControl countrySpinner = (BBSpinnerControl) findViewById(R.id.country_spinner);
        
        // Add location information
        ArrayList<String> info = DebugLocationProvider.getLocationNames();
        
        // Both spinners take the same names in the same order; the shared index used by both
        // listeners depends on this.
        for (String i: info) {
            locationSpinner.addItem(i);
        }
        
        // Preselects the entry the location provider currently has selected, so the spinner shows
        // the active debug location.
        locationSpinner.setSelection(DebugLocationProvider.getInstance().getSelectedIndex());
        locationSpinner.refreshDropDown();
        
        locationSpinner.setOnItemSelectedListener(new LocationSpinnerListener(this,
                                                  locationSpinner, countrySpinner));
        
        for (String i: info) {
            countrySpinner.addItem(i);
        }
        
        countrySpinner.setSelection(DebugLocationProvider.getInstance().getSelectedIndex());
        countrySpinner.refreshDropDown();
        
        countrySpinner.setOnItemSelectedListener(new CountrySpinnerListener(this,
                                                 countrySpinner, locationSpinner));
        
        // The false here is only the initial state; the next line sets the switch from
        // DebugFlags.useDebugServer.
        ViewHelper.setCheckedWithListener(this, R.id.debug_server_row,
                R.id.debug_server, false, new DebugServerSwitchListener(this));
        ViewHelper.setChecked(this, R.id.debug_server, DebugFlags.useDebugServer);
        
        BBSpinnerControl authServerSpinner = (BBSpinnerControl) findViewById(R.id.auth_server_spinner);
        String[] countryCodes = {"SG", "TH", "TW", "ID", "RU", "VN", "PH"};
        
        for (int i = 0; i < countryCodes.length; ++i) {
            authServerSpinner.addItem(countryCodes[i]);
        }
        
        // Requires a country code of at least two characters; only the first two are compared, so
        // a longer code starting with TH selects index 1.
        String code = ServerInfoManager.getInstance().getCountryCode().substring(0, 2);
        int index = Arrays.asList(countryCodes).indexOf(code);
        
        // With no match (indexOf gives -1) the spinner keeps its default selection.
        if (index != -1) {
            authServerSpinner.setSelection(index);
        }
        
        authServerSpinner.refreshDropDown();
        authServerSpinner.setOnItemSelectedListener(new AuthServerSelectListener(this,
                                                    countryCodes, authServerSpinner));

        ViewHelper.setCheckedWithListener(this, R.id.debug_checkin_row,
                R.id.debug_checkin, false, new CheckinToggleListener(this));
        ViewHelper.setChecked(this, R.id.debug_checkin, DebugFlags.debugCheckin);
        ViewHelper.setOnClick(this, R.id.bt_init_download, new AppDownloadClickListener(this));
        ViewHelper.setCheckedWithListener(this, R.id.bt_debug_pa_buzz,
                R.id.bt_debug_pa_buzz_checkbox, false, new PaBuzzToggleListener(this));              
        ViewHelper.setOnClick(this, R.id.bt_clear_spam_alert_count_btn, new ClearSpamAlertClickListener(this));
    }   
}
