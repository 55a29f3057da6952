package com.veltenex.util;

/**
 * Interface used for mapping list into another.
 * @param <T> new type after mapping
 * @param <K> array element's original type
 */
public interface Mapper<T, K> {
    /**
     * @param k K element
     * @return mapped T element
     */
    T map(K k);
}
