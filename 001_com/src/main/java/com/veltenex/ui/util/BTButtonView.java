/*
 * Image button that shows feedback when pressed and ignores presses while it is disabled. From API
 * 21 on, it uses the theme's borderless ripple, clipped by ButtonOutlineProvider. On older
 * versions, it builds a state-list background from two bitmaps sized to the view's first
 * measurement, the same way BTButtonTextView does.
 */
package com.veltenex.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalsabex.StyleableIds;
import com.veltenex.platform.GoogleServices;

public class BTButtonView extends ImageView {
    private Context context;
    private int pressedColor = 0x33000000;
    private boolean disabled = false;

    public BTButtonView(Context context) {
        super(context);
        this.context = context;
    }

    public BTButtonView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.BTButtonView);
        // The value is used as a colour directly, and only on the pre-21 path.
        pressedColor = array.getResourceId(StyleableIds.BTButtonView_pressed_color, pressedColor);

        // The platform's setBackground, setOutlineProvider and setClipToOutline calls below are
        // only reached on API 21 or later.
        if (GoogleServices.isApi21OrLater()) {
            TypedArray a = this.context.obtainStyledAttributes(new int[]{ android.R.attr.selectableItemBackgroundBorderless });
            Drawable selectableItemBackgroundBorderless = a.getDrawable(0);
            a.recycle();
            this.setBackground(selectableItemBackgroundBorderless);
            // Clipping to the outline limits the ripple to the rounded shape that
            // ButtonOutlineProvider computes from the current size.
            this.setOutlineProvider(new ButtonOutlineProvider(this));
            this.setClipToOutline(true);
        } else {
            // Without ripples, the pressed look comes from a filled bitmap, and the resting look
            // comes from a transparent one.
            Paint transparentColor = new Paint(Paint.ANTI_ALIAS_FLAG);
            transparentColor.setStyle(Paint.Style.FILL);
            transparentColor.setColor(Color.TRANSPARENT);
            Paint pressedColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            pressedColorPaint.setStyle(Paint.Style.FILL);
            pressedColorPaint.setColor(pressedColor);
            WindowManager windowManager = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE));
            Display display = windowManager.getDefaultDisplay();
            this.measure(display.getWidth(), display.getHeight());
            int height = this.getMeasuredHeight();
            int width = this.getMeasuredWidth();

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawRect(0, 0, width, height, pressedColorPaint);

            Bitmap tbitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas tcanvas = new Canvas(tbitmap);
            tcanvas.drawRect(0, 0, width, height, transparentColor);

            // The pressed state must be added before WILD_CARD, because the first matching entry
            // wins.
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                    new BitmapDrawable(bitmap));
            stateListDrawable.addState(StateSet.WILD_CARD,
                    new BitmapDrawable(tbitmap));
            this.setBackgroundDrawable(stateListDrawable);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        disabled = !enabled;
    }

    @Override
    public void setPressed(boolean isPressed) {
        // While the button is disabled, pressed changes never reach the base class, so neither the
        // ripple nor the pressed bitmap appears.
        if (!disabled)
            super.setPressed(isPressed);
    }
}
