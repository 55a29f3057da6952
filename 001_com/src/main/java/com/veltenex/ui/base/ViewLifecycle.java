package com.veltenex.ui.base;

/**
 * Callbacks for the init, show, hide and destroy stages of a view.
 */
public interface ViewLifecycle {
    /**
     * Called when view is initialized
     */
    void onViewInit();
    
    /**
     * Called when view is shown
     */
    void onShowView();
    
    /**
     * Called when view is hidden
     */
    void onHideView();
    
    /**
     * Called when view is destroyed
     */
    void onDestroy();
}
