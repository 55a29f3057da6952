/*
 * Holds the app's passcode state: whether a passcode is set, its salted hash, the salt and the
 * lock-after-five-minutes option, all persisted through PasscodePrefs. Every change is written to
 * the prefs and then broadcast within the package. PasscodeStateReceiver copies each broadcast
 * back into these fields, so every registered instance follows the latest state. On each resume,
 * checkLockOnResume uses the elapsed time from AppStateManager and needsUnlock to decide whether
 * to mark the app locked and open the unlock screen. The locked flag itself lives in a separate
 * file handled by PasscodePrefs.
 */
package com.veltenex.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.veltenex.app.AppInitializer;
import com.veltenex.ui.view.passcode.BTPasscodeActivity;
import com.veltenex.util.AppLog;
import com.veltenex.util.HashUtil;

import java.util.UUID;

public class PasscodeManager {
    private static volatile PasscodeManager instance = null;
    
    /** It's a singleton */
    public static PasscodeManager getInstance() {
        if (instance == null) {
            synchronized (PasscodeManager.class) {
                if (instance == null) {
                    instance = new PasscodeManager();
                }
            }
        }
        return instance;
    }
    //
    // PasscodePrefs
    // 
    private PasscodePrefs prefs = new PasscodePrefs(this);

    //
    // PasscodeStateReceiver
    //
    private BroadcastReceiver passcodeReceiver = new PasscodeStateReceiver(this);

    /**
     * Package-private so PasscodeStateReceiver can overwrite these four fields from a broadcast.
     */
    boolean passcodeSet;
    boolean lockAfterFiveMins;
    String currentPasscode;
    String randomUuid;
    
    public final boolean isPasscodeSet() {
        return this.passcodeSet;
    }
    
    public final boolean isLockAfterFiveMins() {
        return this.lockAfterFiveMins;
    }
    
    /**
     * The hash is computed first because it may create and save the salt; the new state is then
     * saved and broadcast.
     */
    public final void setPasscode(int passcode) {
        this.currentPasscode = hashPasscode(passcode);
        this.passcodeSet = true;
        this.prefs._setString("current_passcode", currentPasscode);
        this.prefs._setBoolean("is_passcode_set", passcodeSet);
        this.broadcastState();
    }

    private PasscodeManager() {
    	
        this.prefs.check();

        // Loads the stored state with the same defaults clearPasscode resets to: false and empty
        // strings.
        this.passcodeSet = this.prefs._getBoolean("is_passcode_set", false);
        this.lockAfterFiveMins = this.prefs._getBoolean("is_lock_after_five_mins", false);
        this.currentPasscode = this.prefs._getString("current_passcode", "");
        this.randomUuid = this.prefs._getString("random_uuid", "");
        
        // The action matches the one broadcastState sends. On Android 13 and later the receiver is
        // registered as not exported, so broadcasts from other apps do not reach it.
        final IntentFilter stateFilter = new IntentFilter("com.zalsabex.passcode.state.change");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppInitializer.getApplication().registerReceiver(passcodeReceiver,
                    stateFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            AppInitializer.getApplication().registerReceiver(passcodeReceiver,
                    stateFilter);
        }
    }

    private void broadcastState() {
        final Context context = AppInitializer.getApplication().getApplicationContext();
        Intent passcodeStateIntent = new Intent("com.zalsabex.passcode.state.change");
        // Limiting the broadcast to this package means it reaches only the app's own receivers,
        // this instance's included.
        passcodeStateIntent.setPackage(context.getPackageName());
        passcodeStateIntent.putExtra("is_passcode_set", this.passcodeSet);
        passcodeStateIntent.putExtra("is_lock_after_five_mins", this.lockAfterFiveMins);
        passcodeStateIntent.putExtra("current_passcode", this.currentPasscode);
        passcodeStateIntent.putExtra("random_uuid", this.randomUuid);
        context.sendBroadcast(passcodeStateIntent);
    }
    
    public final boolean isAppLocked() {
        return PasscodePrefs.isAppLocked();
    }
    
    public final void unlockApp() {
        PasscodePrefs.setAppLocked(false);
    }
    
    /**
     * Clears the stored keys and, through PasscodePrefs._clear, the locked flag. The salt is reset
     * too, so the next setPasscode draws a new one.
     */
    public final void clearPasscode() {
        this.prefs._clear();
        this.passcodeSet = this.lockAfterFiveMins = false;
        this.currentPasscode = this.randomUuid = "";
        this.broadcastState();
    }

    public final void enableLockAfterFiveMins() {
        this.lockAfterFiveMins = true;
        this.prefs._setBoolean("is_lock_after_five_mins", true);
        this.broadcastState();
    }
    
    public final void disableLockAfterFiveMins() {
        this.lockAfterFiveMins = false;
        this.prefs._setBoolean("is_lock_after_five_mins", false);
        this.broadcastState();
    }
    
    /**
     * The wrong-try count is kept only in the prefs and is never broadcast.
     */
    public final void incrementWrongTries() {
        int passcodeTryWrongTimes = this.prefs._getInt("passcode_try_wrong_times", 0) + 1;
        this.prefs._setInt("passcode_try_wrong_times", passcodeTryWrongTimes);
    }
    
    public final int getWrongTries() {
        return this.prefs._getInt("passcode_try_wrong_times", 0);
    }
    
    public final void resetWrongTries() {
        this.prefs._setInt("passcode_try_wrong_times", 0);
    }
    
    /**
     * lastDuration is unboxed, so it must not be null. Example: 60000 ms with
     * lock-after-five-minutes on gives false, since that option needs more than 300000. With the
     * option off, any gap over 5000 ms needs an unlock when a passcode is set, and a stored locked
     * flag always does.
     */
    public final boolean needsUnlock(Long lastDuration) {
        return (PasscodePrefs.isAppLocked() 
                || ((lastDuration > 5000L 
                        && this.passcodeSet == true 
                        && (this.lockAfterFiveMins == false 
                            || lastDuration > 300000L)))); 
    }

    /**
     * Throws when no passcode is set; an empty stored hash never matches.
     */
    public final boolean checkPasscode(int passcode) {
        if (!this.passcodeSet) {
            throw new IllegalStateException("passcode is not set");
        }
        final String p = this.currentPasscode;
        return !TextUtils.isEmpty(p) && p.equals(hashPasscode(passcode));
    }

    /**
     * Lazily creates and saves a random UUID salt, then hashes the salt followed by the passcode's
     * decimal digits with HashUtil.md5.
     */
    private String hashPasscode(int passcode) {
        if (TextUtils.isEmpty(this.randomUuid)) {
            this.randomUuid = UUID.randomUUID().toString();
            this.prefs._setString("random_uuid", randomUuid);
        }
        return HashUtil.md5(this.randomUuid 
                + String.valueOf(passcode));
    }
    
    /**
     * Lets one resume pass without a lock check; checkLockOnResume clears it on every call.
     */
    private boolean skipNextCheck = false;

    // Set once the passcode screen has unlocked the app; the launch activity reads it to route
    // straight on and clears it when it shows.
    private boolean active = false;

    public final boolean isAuthed() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }
    
    public final void setSkipNextCheck(boolean skipNextCheck) {
    	this.skipNextCheck = skipNextCheck;
    }
    
    /**
     * Runs on each resume. When skipping with a passcode set, it still reads the elapsed time and
     * discards the value. Otherwise, for a logged-in user outside the splash and passcode screens,
     * it locks the app and opens the unlock screen when needsUnlock says so.
     */
    public final void checkLockOnResume(Activity activity, boolean loggedIn) {
        if (skipNextCheck && this.passcodeSet) {            
            AppStateManager.getInstance().getElapsedTime();
        }

        if (loggedIn && !skipNextCheck) {
            final PasscodeManager manager = PasscodeManager.getInstance();
            final boolean needUnlock;
            // The splash activity is identified by a literal class name string, while the passcode
            // screen is compared by its class reference.
            if (!activity.getClass().getName().equals("com.zalsabex.ui.view.boarding.BTSplashActivity") && manager.passcodeSet) {
                final Long lastDuration = AppStateManager.getInstance().getElapsedTime();
                AppLog.debug("passcode: isNeedShowUnlock, lastDuration: %d", lastDuration);
                needUnlock = (!activity.getClass().getName().equals(BTPasscodeActivity.class.getName())) && (manager.needsUnlock(lastDuration));
            } else {
                needUnlock = false;
            }
            if (needUnlock) {
                // The locked flag is written before the screen starts, so isAppLocked stays true
                // until unlockApp clears it.
                PasscodePrefs.setAppLocked(true);
                BTPasscodeActivity.startForUnlock(activity);
            }
        }
        // Cleared on every call, so a skip request covers only the next resume.
        this.skipNextCheck = false;
    }
}
