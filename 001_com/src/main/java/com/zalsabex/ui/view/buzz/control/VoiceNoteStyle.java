/*
 * Layout and animation variants chosen by the viewType attribute: 1 is LEFT, 2 is RIGHT, and any
 * other value is NORMAL.
 */
package com.zalsabex.ui.view.buzz.control;

public enum VoiceNoteStyle {
    NORMAL,
    LEFT,
    RIGHT
}
