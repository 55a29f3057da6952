package com.veltenex.ui.control;

/**
 * The name the spinner control and its screens give ItemSelectListener: it gets the position of
 * the picked item.
 */
public interface ItemSelectListener2 extends ItemSelectListener {
}
