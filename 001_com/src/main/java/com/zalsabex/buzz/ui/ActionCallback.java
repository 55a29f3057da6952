package com.zalsabex.buzz.ui;

/**
 * A no-argument action invoked by a list view, for example to load more items.
 */
public interface ActionCallback {
    /**
     * a callback function
     */
    public void execute();
}
