/*
 * Keeps the given activity in a static weak reference, so each new instance replaces it and the
 * activity can still be collected; toString is callable from page JavaScript once registered.
 */
package com.veltenex.bridge.jsapi;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

public final class JsInterfaceHost
{
	private static WeakReference<Activity> activityRef;
	public static String jsApiName = "exampleJSAPI";

	public JsInterfaceHost(Activity activity)
	{
		activityRef = new WeakReference<Activity>(activity);
	}

	@JavascriptInterface
	@Override
	public final String toString() {
		return "This Call is from the Native toString function";
	}
}
