/*
 * Placeholder entry in the recent list with view type 4: it binds nothing, isRightView always
 * returns false, and its view comes from RecentItem's createUI.
 */
package com.zalsabex.ui.view.recent.cell;

import android.content.Context;
import android.view.View;

public class RecentPlaceholderCell extends RecentItem {
    public static int typeId = 4;

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public boolean isRightView(View v) {
        return false;
    }

    @Override
    public void onBindData(View view) {

    }

    @Override
    public View createUI(Context context) {
        return super.createUI(context);
    }
}
