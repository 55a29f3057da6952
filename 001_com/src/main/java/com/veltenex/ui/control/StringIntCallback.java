/*
 * A callback that receives a selected text together with an int value.
 */
package com.veltenex.ui.control;

public interface StringIntCallback {
    public void onSelected (String text, int value);
}
