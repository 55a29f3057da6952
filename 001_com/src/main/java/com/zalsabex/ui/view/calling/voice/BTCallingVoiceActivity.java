/*
 * Hosts the voice call screen. It builds a BTCallingVoiceView from a user id and call status taken
 * from the launching intent or, after recreation, from the saved bundle. It finishes at once if
 * either value is zero or no call is in progress. Back has to be pressed twice within two seconds:
 * the second press hangs up before leaving, and ExitResetTask clears the pending flag.
 */
package com.zalsabex.ui.view.calling.voice;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.app.mm.R;
import com.veltenex.call.VoiceCallManager;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AppStateManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTCallingVoiceActivity extends BBBaseActionActivity {

    private BTCallingVoiceView callView;
    /**
     * if true, then second back exit
     */
    boolean exitPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void _onFreeBBNotification() {
        super._onFreeBBNotification();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys match the ones read in _onUIBuild, so a recreated activity restores the same
        // peer and status.
        outState.putInt("userid", callView.getUserId());
        outState.putInt("status", callView.getCallStatus());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        // get user id and call status
        int userId = _getIntParamFromIntent("userid");
        int callStatus = _getIntParamFromIntent("status");

        // if can read from saved bundle
        if (savedInstanceState != null) {
            // Saved values take precedence over the intent. A missing key yields 0, which makes
            // the check below finish the activity.
            userId = savedInstanceState.getInt("userid", 0);
            callStatus = savedInstanceState.getInt("status", 0);
        }

        if (userId == 0 || callStatus == 0 || !VoiceCallManager.getInstance().isInCall()) {
            finish();
        } else {
            callView = new BTCallingVoiceView(this, userId);
            callView.setCallStatus(callStatus);
            setContentView(callView);
        }
    }

    @Override
    public void onBackPressed() {
        if (exitPending) {
            if (callView != null) {
                callView.hangUp();
            }
            super.onBackPressed();
            return;
        }

        exitPending = true;
        ToastManager.getInstance().showToastRes(R.string.label_press_again_to_exit);
        // The reset task runs after 2000 ms, so a second press that comes later is treated as a
        // first press again.
        MainThread.getInstance().postDelayed(new ExitResetTask(this), 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppStateManager.getInstance().setForeground(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callView != null) {
            callView = null;
        }
    }
}
