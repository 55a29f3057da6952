package com.zalsabex.locationservice.location;

import android.view.View;

import com.zalsabex.locationservice.DrawableIds;
import com.veltenex.ui.control.Badge;

/**
 * Posts the selected location when the action is tapped.
 */
final class SelectPostAction extends Badge {

    SelectPostAction(BBMapLocationSelectView mapLocationSelectView) {
        view = mapLocationSelectView;
    }

    @Override
    public void doAction(View view1) {
        BBMapLocationSelectView.confirmLocation(view);
    }

    @Override
    public int getDrawable() {
        return DrawableIds.post_btn;
    }

    final BBMapLocationSelectView view;
}
