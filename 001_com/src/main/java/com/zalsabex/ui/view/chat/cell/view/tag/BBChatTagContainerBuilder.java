/*
 * Collects optional gravity and layout params for a BBChatTagContainer. Defaults are left gravity
 * and sizeFive spacing between pills, and spacing has no setter. Leaving the params null lets the
 * container apply its own full-width default.
 */
package com.zalsabex.ui.view.chat.cell.view.tag;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.veltenex.util.DimensionConstants;

public final class BBChatTagContainerBuilder
{
    private int gravity = Gravity.LEFT;
    private int spacing = DimensionConstants.sizeFive;
    private ViewGroup.LayoutParams layoutParams;

    public final BBChatTagContainerBuilder setLayoutParams(ViewGroup.LayoutParams layoutParams)
    {
        this.layoutParams = layoutParams;
        return this;
    }

    public final BBChatTagContainerBuilder setGravity(int gravity)
    {
        this.gravity = gravity;
        return this;
    }

    public final BBChatTagContainer build(Context context)
    {
        return new BBChatTagContainer(context, gravity, layoutParams, spacing);
    }
}
