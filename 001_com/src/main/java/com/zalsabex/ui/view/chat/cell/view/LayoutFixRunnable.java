/*
 * Moves a chat item's send status beside its content when the content layout is short. The check
 * reads the measured height of the content layout.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.widget.RelativeLayout;

import com.veltenex.util.DimensionConstants;

final class LayoutFixRunnable implements Runnable {
    final BBBaseItemUIView item;

    LayoutFixRunnable(BBBaseItemUIView item) {
        this.item = item;
    }

    public final void run() {
       // Short content: place the status view to the right of view 4097
       if (item.contentLayout.getHeight() < 4 * DimensionConstants.sizeTen && item.allowSideStatus) {
            ((RelativeLayout.LayoutParams)this.item.sendStatusView.getLayoutParams()).addRule(RelativeLayout.RIGHT_OF, 4097);
            // The threshold is four times sizeTen. The rule is added to the existing layout
            // params, and a new layout pass is requested so the change takes effect.
            this.item.contentLayout.requestLayout();
        }
    }
}
