/*
 * Supplies a host activity and takes progress updates, which BTPluginActivity reads on a 0 to
 * 10000 scale.
 */
package com.veltenex.bridge;

import android.app.Activity;

public interface PluginHost {

	Activity getActivity();
	
	void updateProgress(int progress);

}
