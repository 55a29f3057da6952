/*
 * Contract for a hosting screen: expose its activity and inflater, close it, open another class
 * with extras, and register result callbacks by request id.
 */
package com.veltenex.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

public interface ActivityHost {
	
	public Activity getActivity();
	public void finishActivity();
	public void registerActivityForResultCallback(int requestId, ActivityResultCallback callback);
	public void navigateTo(Class<?> targetClass, Bundle extras);
	public LayoutInflater getInflater(); 
}
