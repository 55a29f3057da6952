/*
 * A badge that shows the gender_btn_m drawable and, when tapped, opens the radar's gender filter
 * menu anchored to the tapped view.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

final class MaleFilterAction extends Badge {
	
	final BTBuddyRadarView radarView;
	
	MaleFilterAction(final BTBuddyRadarView radarView) {
		this.radarView = radarView;
	}
	
	@Override
	public final int getDrawable() {
		return R.drawable.gender_btn_m;
	}

	@Override
	public final void doAction(View v) {
		BTBuddyRadarView.showGenderFilterMenu(radarView, v);
		
	}
	
}
