package com.ixtefen.android.uikit.image.touch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixtefen.android.uikit.image.loader.ImageLoadingView;
import com.ixtefen.android.uikit.image.loading.ImageLoadingTask;

/**
 * One page of the image browser: shows a spinner while its image loads, then the image, which can
 * be zoomed with two fingers (1x to 4x) and moved while zoomed.
 */
public class GTouchImageLoadingView extends FrameLayout implements ImageLoadingView {

    public interface OnTapListener {
        void onTap(View v);
    }

    private static final float MAX_SCALE = 4f;

    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private ImageLoadingTask task;
    private OnTapListener tapListener;
    private View.OnLongClickListener longTapListener;

    public GTouchImageLoadingView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                useMatrix();
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onTap(GTouchImageLoadingView.this);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longTapListener != null) {
                    longTapListener.onLongClick(GTouchImageLoadingView.this);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!isZoomed()) {
                    return false;
                }
                matrix.postTranslate(-distanceX, -distanceY);
                imageView.setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** The matrix starts as the fitted image, so zooming goes on from what is shown. */
    private void useMatrix() {
        if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            matrix.set(imageView.getImageMatrix());
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
    }

    /** Whether the image is zoomed in; the pager then leaves horizontal moves to the image. */
    public final boolean isZoomed() {
        return scale > 1.01f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Cancels the load of the previous image, then loads this one. */
    public final void setImageAsync(ImageLoadingTask loadingTask) {
        if (task != null) {
            task.cancelRequest();
        }
        task = loadingTask;
        task.execute();
    }

    public final void setImageOnTapListener(OnTapListener listener) {
        tapListener = listener;
    }

    public final void setImageOnLongTapListener(View.OnLongClickListener listener) {
        longTapListener = listener;
    }

    public final ImageView getActualImageView() {
        return imageView;
    }

    /** The page left the screen: back to the fitted image. */
    public final void resetZoom() {
        scale = 1f;
        matrix.reset();
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /** The page is destroyed: its load stops. */
    public final void cancelLoading() {
        if (task != null) {
            task.cancelRequest();
            task = null;
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showBitmap(Bitmap image) {
        hideLoading();
        setImageBitmap(image);
    }

    @Override
    public void showDrawable(Drawable image) {
        hideLoading();
        setImageDrawable(image);
    }

    @Override
    public void showCancelled() {
        hideLoading();
    }

    @Override
    public void setImageBitmap(Bitmap image) {
        resetZoom();
        imageView.setImageBitmap(image);
    }

    @Override
    public void setImageDrawable(Drawable image) {
        resetZoom();
        imageView.setImageDrawable(image);
    }
}
