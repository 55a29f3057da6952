/*
 * Gives BTButtonView a rounded outline that reaches past its own bounds: each side grows by 0.207
 * of the size, and the radius is 0.707 of the width. For a 100 by 100 button, this gives bounds of
 * -20 to 120 with a radius of 70.7, which is a circle centred on the view that passes through its
 * corners, so clipping keeps the full square visible.
 */
package com.veltenex.ui.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

final class ButtonOutlineProvider extends ViewOutlineProvider
{
    final BTButtonView button;
    ButtonOutlineProvider(BTButtonView view) {
        this.button = view;
    }
    @Override
    public final void getOutline(View view, Outline outline) {
        outline.canClip();
        outline.setRoundRect((int)(-0.414D * (double)button.getWidth() / 2D), (int)(-0.414D * (double)button.getHeight() / 2D), (int)(2.414D * (double)button.getWidth() / 2D), (int)(2.414D * (double)button.getHeight() / 2D),  (float)(1.414D * (double)button.getWidth()) / 2F);
    }
}
