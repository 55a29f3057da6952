package com.veltenex.model;

/**
 * Flag plus counter holder; flag starts false.
 */
public final class CountedFlag {
    public boolean flag = false;
    public int count;

    public CountedFlag(final boolean flag, final int count) {
        this.count = count;
    }
}
