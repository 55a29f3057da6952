/*
 * Raw ItemMatcher that treats two objects as matching when o1.equals(o2) holds.
 */
package com.veltenex.util;

final class EqualityMatcher implements ItemMatcher {

    @Override
    public boolean isMatching(Object o1, Object o2) {
        return o1.equals(o2);
    }

}
