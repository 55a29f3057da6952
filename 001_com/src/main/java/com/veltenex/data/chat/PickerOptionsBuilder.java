/*
 * Fluent builder that collects gallery picker options into one Bundle under fixed string keys.
 * Each setter stores its value and returns the same builder, so calls can be chained. getArgs
 * returns the result.
 */
package com.veltenex.data.chat;

import android.os.Bundle;

final class PickerOptionsBuilder
{
    final GalleryPicker owner;
    /**
     * Starts empty in the constructor, so any option whose setter was never called is absent from
     * the Bundle rather than stored with a default.
     */
    private Bundle      args;

    PickerOptionsBuilder(GalleryPicker owner)
    {
        this.owner = owner;
        this.args = new Bundle();
    }

    public final PickerOptionsBuilder setMaxSelectionCount(int maxCount)
    {
        args.putInt("max_selection_count", maxCount);
        return this;
    }

    public final PickerOptionsBuilder setAllowFilter(boolean allow)
    {
        args.putBoolean("allow_filter", allow);
        return this;
    }

    public final PickerOptionsBuilder setAllowCrop(boolean allow)
    {
        args.putBoolean("allow_crop", allow);
        return this;
    }

    public final PickerOptionsBuilder setAllowScaleUp(boolean allow)
    {
        args.putBoolean("allow_scale_up", false); // the argument is ignored, scale-up stays off
        return this;
    }

    public final PickerOptionsBuilder setSupportTypes(String[] types)
    {
        args.putStringArray("support_type", types);
        return this;
    }

    public final PickerOptionsBuilder setMinWidth(int minWidth)
    {
        args.putInt("min_width", minWidth);
        return this;
    }

    public final PickerOptionsBuilder setMinHeight(int minHeight)
    {
        args.putInt("min_height", minHeight);
        return this;
    }

    /**
     * Returns the builder's own Bundle, not a copy, so a setter called afterwards still changes
     * what the caller holds.
     */
    public final Bundle getArgs()
    {
        return args;
    }
}
