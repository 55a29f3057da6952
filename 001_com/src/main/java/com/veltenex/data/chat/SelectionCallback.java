/*
 * Callback that receives a selection count through onSelectionChanged.
 */
package com.veltenex.data.chat;

public interface SelectionCallback
{
    public void onSelectionChanged(int selectionCount);
}
