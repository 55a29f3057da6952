/*
 * Action-bar badge that shows the OK icon and asks BTBuzzPostCircleView to return the currently
 * selected circles.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

final class OkAction extends Badge
{
    final BTBuzzPostCircleView view;
    
    OkAction(final BTBuzzPostCircleView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final int getDrawable() {
        return R.drawable.ok_btn;
    }
    
    @Override
    public final void doAction(final View view) {
        this.view.returnSelectedCircles();
    }
}
