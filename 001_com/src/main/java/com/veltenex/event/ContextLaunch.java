/*
 * Plain holder for starting an intent from a weakly held context.
 */
package com.veltenex.event;

import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

public final class ContextLaunch {
	public WeakReference<Context> contextRef;
	public Intent intent;
	public String name;
}
