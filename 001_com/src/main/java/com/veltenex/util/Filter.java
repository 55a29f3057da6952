package com.veltenex.util;

/**
 * Filter interface used for ListUtil
 * @param <T> type of the list
 */
public interface Filter<T> {
    /**
     * @param item item to be compared
     * @return true if the item should be included
     */
    boolean shouldInclude(T item);
}
