package com.veltenex.ui.control;

/**
 * Hears the whisper slider switch between its modes.
 */
public interface SliderModeListener {
    void onModeChanged(int mode);
}
