/*
 * Shows or removes an invisible-status badge in the look-around action bar, driven by the Boolean
 * event data.
 */
package com.zalsabex.ui.view.lookaround;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.event.Listener;
import com.veltenex.util.ResourceHelper;

final class LookAroundLabelListener implements Listener {
	
	final BTLookAroundView view;

    LookAroundLabelListener(BTLookAroundView view) {
    	this.view = view;
    }
    
    @Override
    public final void fire(Object data) {
        // The data must be a non-null Boolean; unboxing null or casting any other type throws.
        boolean invisible = (Boolean) data;
        if (invisible) {
            ImageView invisibleLabel = new ImageView(view.getContext());
            invisibleLabel.setImageDrawable(ResourceHelper.getDrawable(R.drawable.invisible_label));
            // The badge is wrapped to its drawable's size and centred vertically in the bar.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            invisibleLabel.setLayoutParams(params);
            // A new ImageView is built on each true event and placed at index 0, ahead of the
            // other action views.
            view.actionBar.addActionView(invisibleLabel, 0);
        } else {
            // A false event calls clearRightViews instead of removing only this badge.
            view.actionBar.clearRightViews();
        }
    }
}
