/*
 * Text button that shows an optional icon on the left and a translucent fill while it is pressed.
 * The pressed background is built once in the constructor from two bitmaps sized to the view's
 * first measurement. setEnabled and setPressed work together so that a disabled button never shows
 * the pressed state.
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
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalsabex.StyleableIds;
import com.veltenex.util.ResourceHelper;

public class BTButtonTextView extends TextView {
    /**
     * -1 marks the icon attribute as absent.
     */
    private final int unsetValue = -1;
    private Context context;
    private int iconResId = -1;
    /**
     * The default is black at alpha 0x33, which is about 20 percent opacity.
     */
    private int pressedColor = 0x33000000;
    private boolean disabled = false;

    public BTButtonTextView(Context context) {
        super(context);
        this.context = context;
    }

    public BTButtonTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.BTButtonTextView);
        iconResId = array.getResourceId(StyleableIds.BTButtonTextView_text_resource_id, iconResId);
        pressedColor = array.getResourceId(StyleableIds.BTButtonTextView_text_pressed_color, pressedColor);

        // Without an icon attribute, the view keeps whatever compound drawables the base TextView
        // set up from XML.
        if (iconResId != unsetValue)
            setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(iconResId), null, null, null);

        Paint transparentColor = new Paint(Paint.ANTI_ALIAS_FLAG);
        transparentColor.setStyle(Paint.Style.FILL);
        transparentColor.setColor(Color.TRANSPARENT);
        Paint pressedColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pressedColorPaint.setStyle(Paint.Style.FILL);
        pressedColorPaint.setColor(ResourceHelper.getColor(pressedColor));
        WindowManager windowManager = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();
        // The bitmaps use the size measured now, against the display's width and height.
        // Bitmap.createBitmap rejects a zero width or height, so this needs a nonzero measurement.
        this.measure(display.getWidth(), display.getHeight());
        int height = this.getMeasuredHeight();
        int width = this.getMeasuredWidth();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0, 0, width, height, pressedColorPaint);

        Bitmap tbitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas tcanvas = new Canvas(tbitmap);
        tcanvas.drawRect(0, 0, width, height, transparentColor);

        // StateListDrawable uses the first state that matches, so the pressed entry must be added
        // before WILD_CARD, which matches every state.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                new BitmapDrawable(bitmap));
        stateListDrawable.addState(StateSet.WILD_CARD,
                new BitmapDrawable(tbitmap));
        this.setBackgroundDrawable(stateListDrawable);
    }

    /**
     * A null drawable removes all four compound drawables, not only the left one.
     */
    public void setImageAndText(@Nullable Drawable drawable, String text) {
        if (drawable != null)
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        else
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The flag is kept separately so that setPressed can check it.
        disabled = !enabled;
    }

    @Override
    public void setPressed(boolean isPressed) {
        // Press changes are dropped while the button is disabled, so the pressed fill cannot
        // appear.
        if (!disabled)
            super.setPressed(isPressed);
    }

}
