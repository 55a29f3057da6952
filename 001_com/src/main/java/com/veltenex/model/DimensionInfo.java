/*
 * Holds a width and height, set together through setSize, and a boxed Long that stays null until
 * setLastUpdated is called.
 */
package com.veltenex.model;

public final class DimensionInfo {

    private int width;
    private int height;
    private Long lastUpdated;

    public final void setLastUpdated(final Long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public final void setSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
}
