/*
 * Minimal indexed list of typed items: a count and access by position.
 */
package com.veltenex.ui.base;

public interface Section<T> {
    public int getCount();
    public T getItem(int position);
}
