/*
 * Exposes one boxed Long constant named value, equal to 2.
 */
package com.veltenex.app;

public interface LongConstants {
    public static final Long value = 2L;
}
