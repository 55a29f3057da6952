/*
 * Data for one grid menu cell: an icon resource, a label, and a tag to set on its view.
 */
package com.veltenex.ui.control;

public final class GridMenuItem {
	public int iconRes;
	public String title;
	public Object tag;
}
