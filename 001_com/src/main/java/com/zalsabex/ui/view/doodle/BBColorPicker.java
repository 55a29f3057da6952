package com.zalsabex.ui.view.doodle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks any color: a square of saturation (left to right) and brightness (top to bottom) for the
 * hue chosen on the bar below it. Each move tells the listener.
 */
public class BBColorPicker extends View {
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED};

    private final float[] hsv = {0f, 1f, 1f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF square = new RectF();
    private final RectF hueBar = new RectF();
    private ColorChangeListener listener;
    private boolean touchingHue;

    public BBColorPicker(Context context) {
        this(context, null);
    }

    public BBColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        marker.setStyle(Paint.Style.STROKE);
        marker.setStrokeWidth(3f);
        marker.setColor(Color.WHITE);
    }

    public void setListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float barHeight = h / 8f;
        square.set(0, 0, w, h - barHeight * 1.5f);
        hueBar.set(0, h - barHeight, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int pure = Color.HSVToColor(new float[] {hsv[0], 1f, 1f});
        paint.setShader(new LinearGradient(square.left, 0, square.right, 0, Color.WHITE, pure, Shader.TileMode.CLAMP));
        canvas.drawRect(square, paint);
        paint.setShader(new LinearGradient(0, square.top, 0, square.bottom, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(square, paint);
        paint.setShader(new LinearGradient(hueBar.left, 0, hueBar.right, 0, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueBar, paint);
        paint.setShader(null);

        float sx = square.left + hsv[1] * square.width();
        float sy = square.top + (1f - hsv[2]) * square.height();
        canvas.drawCircle(sx, sy, hueBar.height() / 3f, marker);
        float hx = hueBar.left + hsv[0] / 360f * hueBar.width();
        canvas.drawRect(hx - 3f, hueBar.top, hx + 3f, hueBar.bottom, marker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0f, Math.min(event.getX(), getWidth()));
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchingHue = y >= hueBar.top - hueBar.height() / 2f;
        }
        if (touchingHue) {
            hsv[0] = Math.min(359.9f, x / Math.max(1f, hueBar.width()) * 360f);
        } else {
            hsv[1] = x / Math.max(1f, square.width());
            hsv[2] = 1f - Math.max(0f, Math.min(y, square.bottom)) / Math.max(1f, square.height());
        }
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        return true;
    }
}
