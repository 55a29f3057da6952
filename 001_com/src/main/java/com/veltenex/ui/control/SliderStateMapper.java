/*
 * Maps the slider's touch x and fling velocity to target panel states.
 */
package com.veltenex.ui.control;

interface SliderStateMapper {
    int toPosition (float value);

    int getTargetState (float value);

    int getFlingState (float velocity);

    int getInitialState ();
}
