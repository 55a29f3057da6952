package com.veltenex.ui.control;

/**
 * Receives the scroll position of a profile header.
 */
public interface ProfileScrollListener {
    
    /**
     * called when the profile header has scrolled to a point
     * @param scroller
     *          scroller that fire this
     * @param pos
     *          the scroll position
     */
    public void onProfileScrolled(BBProfileScroller scroller, int pos);
}
