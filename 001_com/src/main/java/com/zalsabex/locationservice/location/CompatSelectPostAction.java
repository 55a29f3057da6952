package com.zalsabex.locationservice.location;

import android.view.View;

import com.zalsabex.locationservice.DrawableIds;
import com.veltenex.ui.control.ActionItem;

/**
 * Posts the selected location when the action is tapped.
 */
final class CompatSelectPostAction extends ActionItem {

    CompatSelectPostAction(BBMapLocationSelectCompatView bbmaplocationselectcompatview) {
        view = bbmaplocationselectcompatview;
    }

    @Override
    public void doAction(View view1) {
        BBMapLocationSelectCompatView.access$4000(view);
    }

    @Override
    public int getDrawable() {
        return DrawableIds.post_btn;
    }

    final BBMapLocationSelectCompatView view;
}
