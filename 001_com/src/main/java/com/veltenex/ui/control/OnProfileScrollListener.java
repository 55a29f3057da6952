package com.veltenex.ui.control;

/** ProfileScrollListener under the name the profile screens implement. */
public interface OnProfileScrollListener extends ProfileScrollListener {
}
