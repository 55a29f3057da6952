/*
 * Plain holder for launching an activity from a weakly held activity, with request code.
 */
package com.veltenex.event;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

public final class ActivityLaunch {

    public WeakReference<Activity> activityRef;
    public Intent intent;
    public String name;
    public int requestCode;
}
