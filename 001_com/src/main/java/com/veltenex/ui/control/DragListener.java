/*
 * Declares two no-argument callbacks, one for a drag in the middle and one for a drag that reaches
 * an edge.
 */
package com.veltenex.ui.control;

public interface DragListener {
    void onDragInMiddle();

    void onDragReachedEdge();
}
