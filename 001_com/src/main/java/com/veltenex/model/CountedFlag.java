package com.veltenex.model;

/**
 * Flag plus counter holder, both as the caller passes them.
 */
public final class CountedFlag {
    public boolean flag = false;
    public int count;

    public CountedFlag(final boolean flag, final int count) {
        this.flag = flag;
        this.count = count;
    }
}
