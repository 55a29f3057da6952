/*
 * Draws a TextView's text as a single line: a stroked outline with a filled body on top, using
 * outline colour, fill colour and padding from XML attributes or from the programmatic
 * constructor. Each constructor sets these fields first and then calls initPaints. initPaints
 * copies the fields into two paints and applies the padding, so the fields must be set before it
 * runs.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.ixtefen.android.talktalk.plugin.StyleableRes;

public class TextViewOutline extends TTTextView {

    private Paint fillPaint;
    private Paint strokePaint;
    private int outlineColor = Color.WHITE;
    private int contentColor = Color.WHITE;
    private int outlinePadding = 0;

    /**
     * The outline colour keeps its white default here; only the fill colour and the padding come
     * from the arguments.
     */
    public TextViewOutline(final Context context, final int contentColor, final int padding) {
        super(context);
        this.contentColor = contentColor;
        this.outlinePadding = padding;
        initPaints();
    }

    public TextViewOutline(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    public TextViewOutline(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                StyleableRes.TextOutline, 0, 0);

        try {
            outlineColor = a.getColor(StyleableRes.TextOutline_outlineColor,
                    Color.WHITE);
            contentColor = a.getColor(StyleableRes.TextOutline_contentColor,
                    Color.WHITE);
            outlinePadding = a.getDimensionPixelSize(
                    StyleableRes.TextOutline_outlinePadding, 0);

        } finally {
            // Recycled in finally so the TypedArray is released even if an attribute lookup
            // throws.
            a.recycle();
        }

    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(contentColor);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(outlineColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 raw pixels wide, not scaled by density, and half of it extends outside
        // each glyph edge.
        strokePaint.setStrokeWidth(4);

        // Replaces any padding set in the layout with the outline padding on all four sides.
        this.setPadding(outlinePadding, outlinePadding, outlinePadding,
                outlinePadding);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The text size is read on every draw, so a setTextSize change reaches both paints.
        final float textSize = getTextSize();
        fillPaint.setTextSize(textSize);
        strokePaint.setTextSize(textSize);

        // super.onDraw is never called, so wrapping, gravity and the TextView's own paint have no
        // effect. The baseline is paddingTop minus ascent, and ascent is negative: padding 8 and
        // ascent -30 put the baseline at 38. The stroke pass runs first so the fill covers its
        // inner half.
        canvas.drawText(this.getText().toString(), this.getPaddingLeft(), this
                .getPaddingTop() - strokePaint.ascent(), strokePaint);
        canvas.drawText(this.getText().toString(), this.getPaddingLeft(), this
                .getPaddingTop() - fillPaint.ascent(), fillPaint);
    }

}
