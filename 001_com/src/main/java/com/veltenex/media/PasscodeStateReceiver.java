/*
 * Copies the passcode state carried by a package-local broadcast into the PasscodeManager it was
 * built for. Missing boolean extras read as false and missing string extras as null.
 */
package com.veltenex.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/*package*/ final class PasscodeStateReceiver extends BroadcastReceiver {
    private final PasscodeManager manager;

    /*package*/ PasscodeStateReceiver(final PasscodeManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        this.manager.passcodeSet = intent.getBooleanExtra("is_passcode_set", false);
        this.manager.lockAfterFiveMins = intent.getBooleanExtra("is_lock_after_five_mins", false);
        this.manager.currentPasscode = intent.getStringExtra("current_passcode");
        this.manager.randomUuid = intent.getStringExtra("random_uuid");
    }
}
