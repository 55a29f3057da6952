/*
 * Delivers a loaded BBMyInfo to the splash activity through a weak reference, so the pending task
 * does not keep the activity alive. Nothing happens if no value was set or the activity is gone.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.util.ResultRunnable;

import java.lang.ref.WeakReference;

final class WeakSplashTask extends ResultRunnable {

    WeakSplashTask(BTSplashActivity activity, byte bt) {
        this(activity);
    }

     private WeakSplashTask(BTSplashActivity active) {
         activityRef = new WeakReference<>(active);
     }

    @Override
    public final void run() {
        if(isValueSet()) {
            BBMyInfo info = (BBMyInfo)getValue();
            if(activityRef.get() != null)
                activityRef.get().onMyInfoLoaded(info);
        }
    }

    private final WeakReference<BTSplashActivity> activityRef;
}
