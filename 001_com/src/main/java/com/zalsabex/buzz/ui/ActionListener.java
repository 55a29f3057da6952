package com.zalsabex.buzz.ui;

/**
 * A no-argument callback run when an action is requested.
 */
public interface ActionListener {
    /**
     * callback for when action is requested
     */
    public void onAction();
}
