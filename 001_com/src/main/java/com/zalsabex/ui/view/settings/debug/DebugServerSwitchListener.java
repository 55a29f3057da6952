/*
 * Turns the debug-server switch into a server change: updates the flag, reloads server info and
 * restarts the TCP connection.
 */
package com.zalsabex.ui.view.settings.debug;

import android.widget.CompoundButton;

import com.veltenex.app.DebugFlags;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.media.ServerInfoManager;

final class DebugServerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    // View reference
    final BTSettingDebugView view;

    DebugServerSwitchListener(BTSettingDebugView view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // No-op when the flag already matches, so setting the switch from the flag at init, or
        // unchecking it from the auth-server listener, does not reconnect.
        if (DebugFlags.useDebugServer == checked) return;
        
        DebugFlags.useDebugServer = checked;
        ServerInfoManager.getInstance().loadServerInfo();
        TcpManager.getInstance().disconnect();
        TcpManager.getInstance().scheduleConnect(100);
    }
};
