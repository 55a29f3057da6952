/*
 * Callback that receives, by type, each gesture that GestureTouchListener recognises.
 */
package com.zalsabex.ui.view.settings.about;

public interface GestureListener {
	
	public abstract void onGesture(GestureType gestureType);

}
