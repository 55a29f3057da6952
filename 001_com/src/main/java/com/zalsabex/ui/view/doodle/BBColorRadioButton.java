package com.zalsabex.ui.view.doodle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.zalsabex.app.mm.R;

/**
 * A radio button of the doodle's color panel: a round swatch of its color (the "color" attribute
 * or setColor), ringed while it is checked.
 */
public class BBColorRadioButton extends RadioButton {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.BLACK;

    public BBColorRadioButton(Context context) {
        this(context, null);
    }

    public BBColorRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BBColorRadioButton);
            color = a.getColor(R.styleable.BBColorRadioButton_color, Color.BLACK);
            a.recycle();
        }
        setButtonDrawable(null);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.GRAY);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float ring = radius / 6f;
        fillPaint.setColor(color);
        canvas.drawCircle(cx, cy, radius - 2 * ring, fillPaint);
        if (isChecked()) {
            ringPaint.setStrokeWidth(ring);
            canvas.drawCircle(cx, cy, radius - ring / 2f, ringPaint);
        }
    }
}
