/*
 * Mutable holder of a page's data, index, active flag and offsets.
 */
package com.ixtefen.android.uikit.image.browser;

final class ItemInfo {
	Object data;
	int index;
	boolean active;
	float offsetX;
	float offsetY;
}
