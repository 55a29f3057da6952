/*
 * An action that BBProfileBaseView applies to each of its profile item views.
 */
package com.veltenex.ui.control.profile;

import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

interface ItemVisitor {
	public void apply(BBProfileBaseItemView baseItemView);
}
