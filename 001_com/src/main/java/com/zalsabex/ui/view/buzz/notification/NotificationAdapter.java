/*
 * ListView adapter that reads the controller's items list directly, so its count and rows reflect
 * whatever the list holds when the ListView asks.
 */
package com.zalsabex.ui.view.buzz.notification;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.veltenex.ui.base.ListItem;

final class NotificationAdapter extends BaseAdapter {

    final NotificationListController controller;

    NotificationAdapter(NotificationListController controller)
    {
        super();
        this.controller = controller;
    }

    @Override
    public final int getCount() {
        return this.controller.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.controller.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View reuseView, ViewGroup viewGroup) {
        // A recycled view is reused as is; otherwise the cell builds a new one with the ListView's
        // context. Either way the cell binds its data into the view, so the row always shows the
        // current cell.
        ListItem listItemData = this.controller.items.get(i);
        View listItemView;
        if (reuseView != null) {
            listItemView = reuseView;
        } else {
            listItemView = listItemData.createUI(this.controller.listView.getContext());
        }
        listItemData.onBindData(listItemView);
        return (listItemView);
    }
}
