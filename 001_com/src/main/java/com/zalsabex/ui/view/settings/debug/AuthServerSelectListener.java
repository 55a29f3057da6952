/*
 * Switches the authentication server to the country picked in the auth-server spinner.
 * countryCodes must be the same array whose entries were added to that spinner in order, so the
 * selected index maps straight to a code.
 */
package com.zalsabex.ui.view.settings.debug;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.app.DebugFlags;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.media.ServerInfoManager;
import com.veltenex.ui.control.BBSpinnerControl;
import com.veltenex.ui.control.ItemSelectListener;
import com.veltenex.util.ViewHelper;

final class AuthServerSelectListener implements ItemSelectListener {
    // View reference
    final BTSettingDebugView view;
    final BBSpinnerControl authServerSpinner;
    final String[] countryCodes;

    AuthServerSelectListener(BTSettingDebugView view, String[] countryCodes,
                             BBSpinnerControl spinner) {
        this.view = view;
        this.countryCodes = countryCodes;
        this.authServerSpinner = spinner;
    }

    @Override
    public final void onItemSelected(int selected) {
        // The flag is cleared before the switch is unchecked, so if the debug-server switch
        // listener runs it sees no change and returns early without reloading or reconnecting.
        DebugFlags.useDebugServer = false;
        View root = view.getRootView();
        ViewHelper.setChecked(root, R.id.debug_server, false);
        ServerInfoManager.getInstance().setDebug(true);
        // Debug mode is set before the country code, and the TCP link is dropped only after both
        // are updated.
        ServerInfoManager.getInstance().setCountryCode(countryCodes[selected]);
        TcpManager.getInstance().disconnect();
        authServerSpinner.setSelection(selected);
    }
};
