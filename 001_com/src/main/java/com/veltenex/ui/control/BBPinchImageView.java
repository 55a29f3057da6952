package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

import com.veltenex.gif.GifDrawable;
import com.veltenex.util.AppLog;

import java.io.IOException;

/**
 * An image that fits the view and can be zoomed by pinch or double tap, panned by drag and flung.
 * While a zoomed image is dragged the nearest DragListener above it hears whether the image is still
 * inside its travel (onDragInMiddle) or at its edge (onDragReachedEdge), so a pager can take over.
 */
public class BBPinchImageView extends ImageView {
	private static final float MAX_SCALE = 4f;
	private static final float DOUBLE_TAP_SCALE = 2f;

	final Matrix imageMatrix = new Matrix();
	final RectF imageRect = new RectF();
	boolean canScrollX;
	boolean canScrollY;
	boolean scrolling;
	final PinchScrollTask scrollTask;
	int viewWidth;
	int viewHeight;
	float rightBound;
	float bottomBound;

	private float fitScale = 1f;
	private final float[] values = new float[9];
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	private float lastX;
	private float lastY;

	public BBPinchImageView(Context context) {
		this(context, null);
	}

	public BBPinchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scrollTask = new PinchScrollTask(this, context);
		gestureDetector = new GestureDetector(context, new PinchGestureListener(this));
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float target = Math.max(fitScale, Math.min(getScale() * detector.getScaleFactor(), fitScale * MAX_SCALE));
				float factor = target / getScale();
				imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				clampToBounds();
				return true;
			}
		});
	}

	/** The current scale of the image against its pixels. */
	public float getScale() {
		imageMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	public boolean isZoomed() {
		return getScale() > fitScale * 1.01f;
	}

	/** Double tap: zooms in around (x, y), or back to fit when already zoomed. */
	void zoomAt(int x, int y) {
		if (isZoomed()) {
			fitImage();
		} else {
			imageMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, x, y);
			clampToBounds();
		}
	}

	/** Keeps the image over the view (centered on an axis where it is smaller) and notes which axes can pan. */
	void clampToBounds() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			canScrollX = false;
			canScrollY = false;
			return;
		}
		imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		imageMatrix.mapRect(imageRect);
		float dx = 0;
		float dy = 0;
		if (imageRect.width() <= viewWidth) {
			dx = (viewWidth - imageRect.width()) / 2f - imageRect.left;
		} else if (imageRect.left > 0) {
			dx = -imageRect.left;
		} else if (imageRect.right < viewWidth) {
			dx = viewWidth - imageRect.right;
		}
		if (imageRect.height() <= viewHeight) {
			dy = (viewHeight - imageRect.height()) / 2f - imageRect.top;
		} else if (imageRect.top > 0) {
			dy = -imageRect.top;
		} else if (imageRect.bottom < viewHeight) {
			dy = viewHeight - imageRect.bottom;
		}
		imageMatrix.postTranslate(dx, dy);
		imageRect.offset(dx, dy);
		canScrollX = imageRect.width() > viewWidth;
		canScrollY = imageRect.height() > viewHeight;
		rightBound = viewWidth;
		bottomBound = viewHeight;
		setImageMatrix(imageMatrix);
	}

	/** Tells the nearest DragListener whether the drag still moves the image (true) or is at its edge. */
	void notifyDrag(boolean inMiddle) {
		ViewParent parent = getParent();
		while (parent != null && !(parent instanceof DragListener)) {
			parent = parent.getParent();
		}
		if (parent != null) {
			if (inMiddle) {
				((DragListener) parent).onDragInMiddle();
			} else {
				((DragListener) parent).onDragReachedEdge();
			}
		}
	}

	/** Whether the image can still pan horizontally against a drag of dx (dx > 0 drags towards the right). */
	public boolean canScrollImage(int dx) {
		if (!canScrollX) {
			return false;
		}
		return dx > 0 ? imageRect.left < -0.5f : imageRect.right > viewWidth + 0.5f;
	}

	/** Back to the whole image, fitted and centered. */
	public void fitImage() {
		scrollTask.forceFinish();
		scrolling = false;
		imageMatrix.reset();
		Drawable drawable = getDrawable();
		if (drawable != null && viewWidth > 0 && viewHeight > 0 && drawable.getIntrinsicWidth() > 0
				&& drawable.getIntrinsicHeight() > 0) {
			fitScale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
					(float) viewHeight / drawable.getIntrinsicHeight());
			imageMatrix.postScale(fitScale, fitScale);
		} else {
			fitScale = 1f;
		}
		clampToBounds();
		setImageMatrix(imageMatrix);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitImage();
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		fitImage();
	}

	public void setGifFile(String path) {
		try {
			setImageDrawable(new GifDrawable(path));
		} catch (IOException e) {
			AppLog.e(e);
			setImageBitmap(BitmapFactory.decodeFile(path));
		}
	}

	/** Shows the first frame of GIF data. */
	public void setGifFile(byte[] data) {
		setImageBitmap(data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		fitImage();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && (canScrollX || canScrollY)) {
				imageMatrix.postTranslate(canScrollX ? event.getX() - lastX : 0, canScrollY ? event.getY() - lastY : 0);
				float leftBefore = imageRect.left;
				clampToBounds();
				notifyDrag(event.getX() == lastX || imageRect.left != leftBefore);
			}
			lastX = event.getX();
			lastY = event.getY();
			break;
		default:
			break;
		}
		return true;
	}
}
