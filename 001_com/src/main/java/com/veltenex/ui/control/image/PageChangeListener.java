package com.veltenex.ui.control.image;

/**
 * Callback interface for responding to changing state of the selected page.
 */
public interface PageChangeListener {

    /**
     * Receives the new scroll state of the pager.
     */
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * Receives the position of the newly selected page.
     */
    void onPageSelected(int position);
}
