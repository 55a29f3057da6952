package com.zalsabex.locationservice.location;

import android.view.View;

import com.zalsabex.locationservice.DrawableIds;
import com.veltenex.ui.control.ActionItem;

/**
 * Posts the selected location when the action is tapped.
 */
final class SelectPostAction extends ActionItem {

    SelectPostAction(BBMapLocationSelectView bbmaplocationselectview) {
        view = bbmaplocationselectview;
    }

    @Override
    public void doAction(View view1) {
        BBMapLocationSelectView.access$4600(view);
    }

    @Override
    public int getDrawable() {
        return DrawableIds.post_btn;
    }

    final BBMapLocationSelectView view;
}
