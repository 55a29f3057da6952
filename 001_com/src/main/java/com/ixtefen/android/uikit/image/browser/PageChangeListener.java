/*
 * Receives the index of the newly selected page.
 */
package com.ixtefen.android.uikit.image.browser;

public interface PageChangeListener {

	public void onPageSelected(int index);
}
