package com.zalsabex.locationservice.location;

import android.view.View;

import com.zalsabex.locationservice.DrawableIds;
import com.veltenex.ui.control.Badge;

/**
 * Posts the selected location when the action is tapped.
 */
final class CompatSelectPostAction extends Badge {

    CompatSelectPostAction(BBMapLocationSelectCompatView mapLocationSelectCompatView) {
        view = mapLocationSelectCompatView;
    }

    @Override
    public void doAction(View view1) {
        BBMapLocationSelectCompatView.confirmLocation(view);
    }

    @Override
    public int getDrawable() {
        return DrawableIds.post_btn;
    }

    final BBMapLocationSelectCompatView view;
}
