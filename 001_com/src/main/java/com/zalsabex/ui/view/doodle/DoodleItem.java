package com.zalsabex.ui.view.doodle;

/**
 * An item placed on a doodle (a sticker or the text) that the user can select, move, scale and
 * rotate, and delete through its handle.
 */
interface DoodleItem {
    /** How far below the top a new text item is placed, in pixels. */
    int OFFSET = 100;

    /** Space between a selected sticker and its border, in pixels. */
    int BORDER_PADDING = 10;

    /** Space between the selected text and its frame, in pixels. */
    int SELECTION_MARGIN = 10;

    /** Takes the position, scale and rotation of callback; flag bit 2 scales the axes apart. */
    boolean applyState(TransformCallback callback, int flag);

    boolean containsPoint(float x, float y);

    boolean hitsDeleteHandle(float x, float y);

    Transform getTransform();

    void setSelected(boolean selected);

    boolean isSelected();

    float getX();

    float getY();

    float getScaleX();

    float getScaleY();

    float getRotation();

    int getIndex();

    String getKey();
}
