/*
 * A Badge button with the male gender icon; its action opens the look-around filter anchored on
 * the tapped view.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.lookaround.LookAroundFilterDialog;
import com.veltenex.ui.control.Badge;

final class FlipGenderMaleButton extends Badge {

    final BTBuddyFlipView flipView;
    
    FlipGenderMaleButton(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    /**
     * This private field is never assigned after its null initializer, so showLookAroundFilter
     * always receives null from this button.
     */
    private LookAroundFilterDialog lookAroundFilter = null;
    
    @Override
    public final int getDrawable() {
	return R.drawable.gender_btn;
    }

    @Override
    public final void doAction(View target) {
	flipView.showLookAroundFilter(lookAroundFilter, target);
    }

}
