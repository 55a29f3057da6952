package com.zalsabex.ui.view.lookaround;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

/**
 * Menu badge that opens the more menu (radar, flip) at the tapped view.
 */
class FilterMenuItem extends Badge
{
    final BTLookAroundView lookAroundView;
    FilterMenuItem(BTLookAroundView view)
    {
        lookAroundView = view;
    }

    @Override
    public int getDrawable()
    {
        return R.drawable.icon_menu;
    }

    @Override
    public void doAction(View v)
    {
        lookAroundView.showMoreMenu(v);
    }
}
