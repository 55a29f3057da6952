package com.veltenex.ui.base;

import android.widget.ListView;

/**
 * A ListViewPresenter attached to the screen that owns it.
 */
public class ListViewHost extends ListViewPresenter {

    /**
     * A screen that is a ListHostOwner is attached through attach(ListView, ListHostOwner), so
     * subclasses that override that form run whichever way they are attached.
     */
    @Override
    public void attach(ListView view, ActivityHost activityHost) {
        if (activityHost instanceof ListHostOwner) {
            this.attach(view, (ListHostOwner) activityHost);
        } else {
            super.attach(view, activityHost);
        }
    }

    public void attach(ListView view, ListHostOwner owner) {
        super.attach(view, owner);
    }
}
