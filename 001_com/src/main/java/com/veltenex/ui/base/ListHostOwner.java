package com.veltenex.ui.base;

/**
 * The screen that a ListViewHost is attached to.
 */
public interface ListHostOwner extends ActivityHost {
}
