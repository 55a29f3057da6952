/*
 * Action-bar badge for the post-circle screen: it shows the add-circle icon, and a tap asks the
 * owning BTBuzzPostCircleView to open BTBuzzAddCircleActivity.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

final class AddCircleAction extends Badge
{
    final BTBuzzPostCircleView view;
    
    AddCircleAction(final BTBuzzPostCircleView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final int getDrawable() {
        return R.drawable.add_circle_btn;
    }
    
    @Override
    public final void doAction(final View view) {
        this.view.startActivity(BTBuzzAddCircleActivity.class);
    }
}
