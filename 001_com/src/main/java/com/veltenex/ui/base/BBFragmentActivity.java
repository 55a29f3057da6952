/*
 * Base activity for the app's screens. onCreate builds the UI through _onUIBuild only when
 * _isValidRequest holds, and otherwise posts a SplashRedirectTask. Resume and pause flip
 * AppStateManager's foreground flag and set or clear LogoutManager's activity; resume also runs
 * the passcode check, and stop closes any progress dialog before entering background. Progress
 * prompts go through a lazily made DialogManager, and onActivityResult looks up callbacks
 * registered per request code. The menu hooks are final or empty, so no options menu is shown.
 */
package com.veltenex.ui.base;

import com.veltenex.q.MessageUtils;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.veltenex.loop.MainThread;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.LogoutManager;
import com.veltenex.media.PasscodeManager;
import com.veltenex.ui.control.CancelCallback;
import com.veltenex.ui.control.DialogManager;
import com.veltenex.util.AppLog;

import java.util.HashMap;
import java.util.Map;

public class BBFragmentActivity extends FragmentActivity {
    private DialogManager mOpWindow;

    /**
     * Shared across all subclasses: raised for each constructed instance, lowered in onDestroy,
     * and used only in the log.
     */
    private static int mActivityCount = 0;

    /**
     * Created on first registration and null until then.
     */
    private Map<Integer, ActivityResultCallback> m_onActivityResultList;

    public BBFragmentActivity() {
        mActivityCount++;
        AppLog.debug("%s create ================================>>>>:%d", this, mActivityCount);
    }

    protected void _onUIBuild(Bundle savedInstanceState) {
        // Must run before any content view is set, so overrides should call this first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppLog.debug("onCreate:create Activity:%s============>>", this);

        super.onCreate(savedInstanceState);

        if (!_isValidRequest()) {
            // skip building the UI
            MainThread.getInstance().post(new SplashRedirectTask(this));
        } else {
            _onUIBuild(savedInstanceState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppLog.debug("onConfigurationChanged:%s", newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void _onInstallBBNotification() {
        AppLog.debug("_onInstallBBNotification:%s", this);
    }

    protected void _onFreeBBNotification() {
        AppLog.debug("_onFreeBBNotification:%s", this);
    }

    @Override
    protected void onDestroy() {
        mActivityCount--;
        _onFreeBBNotification();

        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        AppLog.debug("onResume:%s", this);
        AppStateManager.getInstance().setForeground(true);
        LogoutManager.getInstance().setActivity(this);

        super.onResume();

        // Runs after super.onResume with the validity result as it stands now.
        PasscodeManager.getInstance().checkLockOnResume(this, this._isValidRequest());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        AppLog.error("onRestoreInstanceState:%s from:%s", savedInstanceState, this);

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        AppLog.error("onSaveInstanceState:%s from:%s", outState, this);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestart() {
        AppLog.debug("onRestart:%s", this);
        super.onRestart();
    }

    @Override
    protected void onPause() {
        AppLog.debug("onPause:%s", this);
        AppStateManager.getInstance().setForeground(false);
        // Paired with onResume: from pause until the next resume, LogoutManager holds no activity.
        LogoutManager.getInstance().setActivity(null);

        super.onPause();
    }

    @Override
    public void onLowMemory() {
        AppLog.debug("onLowMemory:%s", this);
        super.onLowMemory();
    }

    @Override
    protected void onStart() {
        AppLog.debug("onStart:%s", this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        AppLog.debug("onStop:%s", this);
        // The progress dialog is closed and discarded before super.onStop, and enterBackground
        // runs after it on every stop.
        _hideOp();

        super.onStop();
        AppStateManager.getInstance().enterBackground();
    }

    protected boolean _isOpDisplayed() {
        return (mOpWindow != null && mOpWindow.isShowing());
    }

    protected void _displayOp(String prompt, boolean canCancel) {
        // Created on first use with this activity as context, then reused until _hideOp discards
        // it.
        if (mOpWindow == null) {
            mOpWindow = new DialogManager();
            mOpWindow.setContext(this);
        }

        mOpWindow.showLoading(prompt, canCancel);
    }

    protected void _displayOp(String prompt, CancelCallback callback) {
        if (mOpWindow == null) {
            mOpWindow = new DialogManager();
            mOpWindow.setContext(this);
        }

        mOpWindow.showWithCancelCallback(prompt, callback);
    }

    protected void _hideOp() {
        if (mOpWindow != null) {
            mOpWindow.hide();
            // Set to null so the next display builds a fresh DialogManager.
            mOpWindow = null;
        }
    }

    public boolean registerActivityForResultCallback(int command_id, ActivityResultCallback callback) {
        boolean bReturn = true;

        if (null == m_onActivityResultList) {
            m_onActivityResultList = new HashMap<Integer, ActivityResultCallback>();
        }

        // A duplicate code keeps the first callback: registering 5 for a, then 5 for b, returns
        // true and then false, and a stays registered. Entries are never removed here.
        if (m_onActivityResultList.containsKey(command_id)) {
            AppLog.error("Already register the command:%d", command_id);
            bReturn = false;
        } else {
            m_onActivityResultList.put(command_id, callback);
        }

        return bReturn;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not passed on; MessageUtils receives only the permissions and their
        // results.
        MessageUtils.onRequestPermissionsResult(this, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLog.debug("onActivityResult:requestCode=%d data:%s", requestCode, data);

        if (m_onActivityResultList != null) {
            ActivityResultCallback callback = m_onActivityResultList.get(requestCode);
            if (callback != null) {
                // The callback runs before super and stays registered for later results with the
                // same code.
                callback.run(resultCode, data);
            }
        }

        // Set for every result, whether a callback is registered or not. When returning to this
        // activity, onActivityResult runs before onResume, so the flag is set before
        // checkLockOnResume.
        PasscodeManager.getInstance().setSkipNextCheck(true);

        super.onActivityResult(requestCode, resultCode, data);
    }

    protected boolean _isValidRequest() {
        // The result is AppStateManager.isLocked() itself, logged at error level as 1 or 0.
        boolean bCanUse = AppStateManager.getInstance().isLocked();

        AppLog.error("_isValidRequest:%d", bCanUse ? 1 : 0);

        return bCanUse;
    }

    protected void _startActivity(Class hostClass) {
        Intent intent = new Intent(this, hostClass);
        this.startActivity(intent);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Returning false keeps the options menu from being shown, and final stops subclasses from
     * re-enabling it.
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Empty, so opening or closing the menu from code does nothing.
     */
    @Override
    public void openOptionsMenu() {
    }

    @Override
    public void closeOptionsMenu() {
    }

}
