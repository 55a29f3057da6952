/*
 * The mirror of the forward mapping: the position is counted from the right edge and the initial
 * state is 1.
 */
package com.veltenex.ui.control;

final class ReverseSliderMapper implements SliderStateMapper {
    final BBWhisperSlider slider;

    ReverseSliderMapper(BBWhisperSlider slider) {
        this.slider = slider;
    }

    @Override
    public final int toPosition (float value) {
        // For example, a width of 1000 and an x of 250 give a position of 750.
        return slider.screenWidth - (int)value;
    }

    @Override
    public final int getTargetState (float value) {
        // State 0 past 30% of the width, otherwise state 1.
        return value > slider.screenWidth * 0.3F ? 0 : 1;
    }

    @Override
    public final int getFlingState (float velocity) {
        return velocity > 800 ? 0 : velocity < -800 ? 1 : 2;
    }

    @Override
    public final int getInitialState () {
        return 1;
    }
}
