package com.veltenex.util;

/**
 * T is the type being tested and K is the type it is compared with; the two may differ.
 */
public interface ItemMatcher<T, K> {
    /**
     * @return true of o1 is equal to o2 based on the comparison criteria
     */
    boolean isMatching(T o1, K o2);
}
