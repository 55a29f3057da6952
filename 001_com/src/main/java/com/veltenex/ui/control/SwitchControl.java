/*
 * On/off control that can report, set or flip its enabled state.
 */
package com.veltenex.ui.control;

public interface SwitchControl {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    void toggle();
}
