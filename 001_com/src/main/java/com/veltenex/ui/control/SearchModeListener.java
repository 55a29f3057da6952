package com.veltenex.ui.control;

/**
 * Receives search mode changes from the search view.
 */
public interface SearchModeListener {
    /**
     * Called each time the search mode changes.
     *
     * @param mode the current search mode
     */
    public void onSearchModeChange (int mode);
}
