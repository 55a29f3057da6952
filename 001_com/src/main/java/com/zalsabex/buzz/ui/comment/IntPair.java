/*
 * Holds two int values fixed at construction and read back through getFirst and getSecond; nothing
 * changes them afterwards.
 */
package com.zalsabex.buzz.ui.comment;

public final class IntPair {
    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }
}
