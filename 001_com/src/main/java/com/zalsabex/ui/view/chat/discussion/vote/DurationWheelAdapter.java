/*
 * Wheel adapter that lists vote durations in seconds, shown as text built by TimeUtils.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.content.Context;

import com.veltenex.app.BuildSwitches;
import com.veltenex.ui.control.wheel.adapter.BaseWheelTextAdapter;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public final class DurationWheelAdapter extends BaseWheelTextAdapter
{
    private List<Integer> durations;

    public DurationWheelAdapter(Context context)
    {
        super(context);
        
        durations = new ArrayList<Integer>();
        
        // Debug builds put one minute first, which shifts every later index by one.
        if (BuildSwitches.DEBUG)
        {
            durations.add(1*60);
        }
        
        durations.add(5*60);
        durations.add(10*60);
        durations.add(30*60);
        durations.add(1*60*60);
        durations.add(3*60*60);
        durations.add(5*60*60);
        durations.add(12*60*60);
        durations.add(24*60*60);
    }

    public final int getDuration(int index)
    {
        return durations.get(index);
    }

    /**
     * Ignores its argument and returns the position of 3600 seconds: 3 in other builds, 4 in debug
     * ones, and -1 if absent.
     */
    public final int indexOfOneHour(int durationInSeconds)
    {
        int i = 0;
        for (Integer duration : durations)
        {
            // The Integer unboxes here, so the test compares values.
            if (duration == 3600)
            {
                return i;
            }
            
            i += 1;
        }
        
        return -1;
    }
    
    @Override
    public final int getItemsCount()
    {
        return durations.size();
    }

    @Override
    public final CharSequence getItemText(int index)
    {
        // The TimeUtils text plus a trailing space.
        return TimeUtils.getDurationValue(durations.get(index)) + " ";
    }
}
