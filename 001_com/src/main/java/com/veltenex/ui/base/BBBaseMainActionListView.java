/*
 * Main-action view whose content is a ListView built in code, with no dividers.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

public class BBBaseMainActionListView extends BBBaseMainActionView {
    protected ListView listView;

    public BBBaseMainActionListView(Context context) {
        super(context);
    }

    @Override
    protected View _createContentView(Context context) {
        // Runs from the base constructor, so listView must not get a field initialiser, which
        // would reset it afterwards.
        listView = new ListView(context);
        listView.setCacheColorHint(0);
        listView.setDividerHeight(0);
        listView.setDivider(null);

        return listView;
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }
}
