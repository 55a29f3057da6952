package com.veltenex.ui.control;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RangeSeekBarTest {

    /** The look-around age filter: the two thumbs stay the minimum gap apart, and the listener hears the kept values. */
    @Test
    public void thumbsKeepTheMinimumGap() {
        RangeSeekBar bar = new RangeSeekBar(RuntimeEnvironment.getApplication());
        final double[] heard = new double[2];
        bar.setOnRangeSeekBarChangeListener(new RangeChangedCallback() {
            @Override
            public void onRangeChanged(double minValue, double maxValue) {
                heard[0] = minValue;
                heard[1] = maxValue;
            }
        });
        bar.setMinGap(0.1);

        bar.setSelectedMaxValue(0.5);
        bar.setSelectedMinValue(0.45);
        assertEquals(0.4, bar.getSelectedMinValue(), 1e-9);
        assertEquals(0.4, heard[0], 1e-9);
        assertEquals(0.5, heard[1], 1e-9);

        bar.setSelectedMaxValue(0.2);
        assertEquals(0.5, bar.getSelectedMaxValue(), 1e-9);
    }
}
