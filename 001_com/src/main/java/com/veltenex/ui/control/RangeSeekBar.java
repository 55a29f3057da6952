/*
 * A horizontal slider with two thumbs that select a sub-range of 0 to 1. onDraw paints a gray
 * track, a highlighted segment between the thumbs, and the thumb bitmaps. valueToPixel maps
 * normalized values into the width left after an inset of half a thumb at each end. onTouchEvent
 * picks the thumb under the finger on down and moves it through pixelToNormalized and the clamping
 * setters. It reports the range to the RangeChangedCallback on release, and also during drags when
 * that is enabled. The two normalized positions are the only state saved and restored with the
 * view.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.zalsabex.DrawableIds;

import java.math.BigDecimal;

public class RangeSeekBar extends ImageView {

    public static final int HIGHLIGHT_COLOR = Color.argb(255, 51, 181, 229);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Decoded once per instance during construction; the thumb size fields below are derived from
     * this bitmap.
     */
    private final Bitmap thumbBitmap = BitmapFactory.decodeResource(
    		getResources(),
            DrawableIds.slider_bar_handler);
    private final Bitmap thumbActiveBitmap = BitmapFactory.decodeResource(
    		getResources(),
            DrawableIds.slider_bar_handler_active);

    private final float thumbWidth = thumbBitmap.getWidth();
    private final float halfThumbWidth = 0.5f * thumbWidth;
    private final float halfThumbHeight = 0.5f * thumbBitmap.getHeight();
    /**
     * Track thickness: a tenth of half the thumb height, centered vertically in onDraw.
     */
    private final float verticalPadding = 0.1f * halfThumbHeight;
    /**
     * Keeps a thumb at 0 or 1 fully inside the view, since thumbs are drawn centered on their
     * position.
     */
    private final float edgeInset = halfThumbWidth;

    /**
     * With bounds of 0 and 1, selected values equal the normalized positions.
     */
    private final double absoluteMinValue = 0;
    private final double absoluteMaxValue = 1;
    /**
     * 0.0 is a Double, so values are converted as DOUBLE.
     */
    private final NumberType numberType = NumberType.of(0.0);
    private final double minNormalized = 0d;
    private final double maxNormalized = 1d;
    private double normalizedMin = 0d;
    private double normalizedMax = 1d;
    private Thumb pressedThumb = null;
    private boolean isDragging; /* If sliding or not */
    private boolean notifyWhileDragging = false;
    private RangeChangedCallback valueChangeListener;
    private double minGap = 0d;
    private float touchDownX;
    private int touchSlop;
    /**
     * Holds this value until the first down event records a real pointer id.
     */
    private int activePointerId = 0xFF;

    public RangeSeekBar(Context context) {
        super(context);
        init();
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Set minimal gap , minGap should be within (0, 1)
     * 
     * @param minGap
     */
    public final boolean setMinGap(double minGap) {
        // Both ends are excluded: 0 and 1 are rejected and leave the current gap in place.
        if (minGap > 0 && minGap < 1) {
            this.minGap = minGap;
            return true;
        }
        return false;
    }

    public void setNotifyWhileDragging(boolean flag) {
        notifyWhileDragging = flag;
    }

    public double getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    public double getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    public double getSelectedMinValue() {
        return normalizedToValue(normalizedMin);
    }

    public void setSelectedMinValue(double value) {
        // Goes through the clamping setter, so a value out of range or past the max thumb is
        // clamped. The listener is told even when nothing changed.
        setNormalizedMinValue((value - absoluteMinValue) / (absoluteMaxValue - absoluteMinValue));
        if (valueChangeListener != null) {
            valueChangeListener.onRangeChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    public double getSelectedMaxValue() {
        return normalizedToValue(normalizedMax);
    }

    public void setSelectedMaxValue(double value) {
        setNormalizedMaxValue((value - absoluteMinValue) / (absoluteMaxValue - absoluteMinValue));
        if (valueChangeListener != null) {
            valueChangeListener.onRangeChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    public void setOnRangeSeekBarChangeListener(RangeChangedCallback listener) {
        valueChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar returns false, so the event is not consumed.
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The newest pointer, taken as the last index, becomes the one that drives the
                // drag.
                final int index = event.getPointerCount() - 1;
                touchDownX = event.getX(index);
                activePointerId = event.getPointerId(index);
                invalidate();
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                final int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(index);
                if (pointerId == activePointerId) {
                    // Hands the drag to index 1 if index 0 was lifted, and to index 0 otherwise.
                    final int newPointerIndex = index == 0 ? 1 : 0;
                    touchDownX = event.getX(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                invalidate();
                break;
            }
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(event.getPointerCount() - 1);
                touchDownX = event.getX(event.findPointerIndex(activePointerId));
                /* Decide which thumb is touched according to the touch position */
                boolean minthumb = isThumbHit(touchDownX, normalizedMin);
                boolean maxthumb = isThumbHit(touchDownX, normalizedMax);
                // When both thumbs are under the finger, a touch right of the middle takes MIN and
                // one left of it takes MAX: on a 400 px bar, x = 300 gives 0.75 and picks MIN.
                if (minthumb && maxthumb) {
                    pressedThumb = touchDownX / getWidth() > 0.5f ? Thumb.MIN
                            : Thumb.MAX;
                } else if (minthumb) {
                    pressedThumb = Thumb.MIN;
                } else if (maxthumb) {
                    pressedThumb = Thumb.MAX;
                } else {
                    pressedThumb = null;
                }

                if (pressedThumb == null) {
                    // A touch that misses both thumbs is left to ImageView and starts no drag.
                    return super.onTouchEvent(event);
                }

                setPressed(true);
                invalidate();

                isDragging = true;
                trackTouchEvent(event);
                // Asks the parent not to intercept, so a scrolling container cannot take over the
                // drag.
                attemptClaimDrag();

                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    if (isDragging) {
                        trackTouchEvent(event);
                    } else {
                        // Scroll to follow the motion event
                        final float x = event.getX(event.findPointerIndex(activePointerId));
                        final float xDiff = Math.abs(x - touchDownX);
                        // Dragging starts only once the finger has moved more than the system
                        // touch slop from the down point.
                        if (xDiff > touchSlop) {
                            setPressed(true);
                            invalidate();
                            isDragging = true;
                            trackTouchEvent(event);
                            attemptClaimDrag();
                        }
                    }

                    if (notifyWhileDragging && valueChangeListener != null) {
                        valueChangeListener.onRangeChanged(getSelectedMinValue(),
                                getSelectedMaxValue());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    trackTouchEvent(event);
                    isDragging = false;
                    setPressed(false);
                } else {
                    // Touch up when we never crossed the touch slop threshold should
                    // be interpreted as a tap-seek to that location.
                    isDragging = true;
                    // Moves the pressed thumb, if there is one, straight to the lift point.
                    trackTouchEvent(event);
                    isDragging = false;
                }

                pressedThumb = null;
                invalidate();
                // Every up reports the range, even when no thumb was pressed.
                if (valueChangeListener != null) {
                    valueChangeListener.onRangeChanged(getSelectedMinValue(),
                            getSelectedMaxValue());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel reports nothing and keeps the last thumb positions.
                if (isDragging) {
                    isDragging = false;
                    setPressed(false);
                }
                invalidate();
                break;
        }
        // Every handled case except a missed down returns true, so the bar keeps receiving the
        // gesture.
        return true;
    }

    private final void trackTouchEvent(MotionEvent event) {
        final float x = event.getX(event.findPointerIndex(activePointerId));
        if (Thumb.MIN.equals(pressedThumb)) {
            setNormalizedMinValue(pixelToNormalized(x));
        } else if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(pixelToNormalized(x));
        }
    }

    private void attemptClaimDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
            int heightMeasureSpec) {
        // 200 px wide when the parent leaves the width unspecified. The height is the thumb
        // bitmap's, shrunk only when the parent offers less.
        int width = 200;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = thumbBitmap.getHeight();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The first pass draws the full gray track; the same rect is then narrowed to the thumb
        // positions for the highlight.
        final RectF rect = new RectF(edgeInset, (float)0.5 * (getHeight() - verticalPadding),
                getWidth() - edgeInset, (float)0.5 * (getHeight() + verticalPadding));

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        canvas.drawRect(rect, paint);

        rect.left = valueToPixel(normalizedMin);
        rect.right = valueToPixel(normalizedMax);

        paint.setColor(HIGHLIGHT_COLOR);
        canvas.drawRect(rect, paint);
        
        drawThumb(valueToPixel(normalizedMin), Thumb.MIN.equals(pressedThumb), canvas);
        drawThumb(valueToPixel(normalizedMax), Thumb.MAX.equals(pressedThumb), canvas);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Wraps the parent's state together with the two positions so onRestoreInstanceState can
        // unpack them.
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMin);
        bundle.putDouble("MAX", normalizedMax);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcel) {
        Bundle bundle = (Bundle) parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        // Assigned directly, without the clamping setters or a listener call.
        normalizedMin = bundle.getDouble("MIN");
        normalizedMax = bundle.getDouble("MAX");
    }

    private float valueToPixel(double normalizedIn) {
        // For example, width 400 and inset 20 leave 360 px, so 0.5 maps to 20 + 180 = 200.
        return (float) (edgeInset + (normalizedIn * (getWidth() - 2 * edgeInset)));
    }

    private double pixelToNormalized(float screenCoord) {
        float width = getWidth();
        // Inverse of valueToPixel, clamped to 0..1: with width 400 and inset 20, x = 110 gives 90
        // / 360 = 0.25. A view no wider than two insets returns 0 instead of dividing by zero or
        // by a negative width.
        return width <= 2 * edgeInset ? 0d
                : Math.min(1d, Math.max(0d, (screenCoord - edgeInset)
                        / (width - 2 * edgeInset)));
    }

    /**
     * Draw the thumb.
     */
    private void drawThumb(float screenCoord, boolean pressed, Canvas canvas) {
        canvas.drawBitmap(pressed ? thumbActiveBitmap : thumbBitmap, screenCoord - halfThumbWidth,
                (float)0.5 * getHeight() - halfThumbHeight, paint);
    }

    private boolean isThumbHit(float touchX, double normalizedThumbValue) {
        // Tests only the horizontal distance, within half a thumb width of the thumb's center.
        return Math.abs(touchX - valueToPixel(normalizedThumbValue)) <= halfThumbWidth;
    }

    public void setNormalizedMinValue(double d) {
        // Clamps to 0..1 and to at most max minus the gap: with max 0.6 and gap 0.1, a request of
        // 0.8 becomes 0.5.
        normalizedMin = Math.max(minNormalized,
                Math.min(maxNormalized, Math.min(d, normalizedMax - minGap)));
        invalidate();
    }

    public void setNormalizedMaxValue(double d) {
        // Mirrors the min setter: with min 0.3 and gap 0.1, a request of 0.2 becomes 0.4.
        normalizedMax = Math.max(minNormalized, Math.min( maxNormalized, Math.max(d, normalizedMin + minGap)));
        invalidate();
    }

    private double normalizedToValue(double normalized) {
        // Scales into the absolute range, then boxes by numberType and unboxes. Integral types
        // truncate, e.g. 0.7 as LONG gives 0.
        double val = absoluteMinValue + normalized * (absoluteMaxValue - absoluteMinValue);
        Number result = null;
        NumberType ptype = numberType;
        if (NumberType.LONG.equals(ptype)) {
            result = new Long((long) val);
        } else if (NumberType.DOUBLE.equals(ptype)) {
            result = new Double(val);
        } else if (NumberType.INTEGER.equals(ptype)) {
            result = new Integer((int) val);
        } else if (NumberType.FLOAT.equals(ptype)) {
            result = new Float(val);
        } else if (NumberType.SHORT.equals(ptype)) {
            result = new Short((short) val);
        } else if (NumberType.BYTE.equals(ptype)) {
            result = new Byte((byte) val);
        } else if (NumberType.BIG_DECIMAL.equals(ptype)) {
            result = new BigDecimal(val);
        }
        if (result == null) {
            throw new InstantiationError("can't convert " + ptype
                    + " to a Number object");
        }
        return result.doubleValue();
    }

    /** The thumb being dragged. */
    private enum Thumb {
        MIN, MAX
    }

    /** The kind of number the bar's values are given back as. */
    private enum NumberType {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        /**
         * Maps a boxed value's class to its kind. Other Number subclasses throw
         * IllegalArgumentException, and null fails at getClass.
         */
        static NumberType of(Number value) {
            if (value instanceof Long) {
                return LONG;
            } else if (value instanceof Double) {
                return DOUBLE;
            } else if (value instanceof Integer) {
                return INTEGER;
            } else if (value instanceof Float) {
                return FLOAT;
            } else if (value instanceof Short) {
                return SHORT;
            } else if (value instanceof Byte) {
                return BYTE;
            } else if (value instanceof BigDecimal) {
                return BIG_DECIMAL;
            }
            throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
        }
    }
}
