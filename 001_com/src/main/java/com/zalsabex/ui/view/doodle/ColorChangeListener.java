package com.zalsabex.ui.view.doodle;

/**
 * Told each time the user moves a BBColorPicker to another color.
 */
interface ColorChangeListener {
    void onColorChanged(int color);
}
