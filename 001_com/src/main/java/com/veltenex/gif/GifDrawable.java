package com.veltenex.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * An animated GIF read from a file, drawn frame by frame into its bounds while it runs. It starts
 * running; recycle stops it for good.
 */
public class GifDrawable extends Drawable implements Animatable {
    private final Movie movie;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private long startTime;
    private boolean running = true;
    private boolean recycled;

    public GifDrawable(String path) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new GifIOException(GifError.OPEN_FAILED.errorCode);
        }
        movie = Movie.decodeFile(path);
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            throw new GifIOException(GifError.NOT_GIF_FILE.errorCode);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (recycled) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (startTime == 0) {
            startTime = now;
        }
        int duration = movie.duration();
        movie.setTime(duration > 0 ? (int) ((now - startTime) % duration) : 0);
        Rect bounds = getBounds();
        float sx = bounds.width() > 0 ? bounds.width() / (float) movie.width() : 1f;
        float sy = bounds.height() > 0 ? bounds.height() / (float) movie.height() : 1f;
        int saved = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        canvas.scale(sx, sy);
        movie.draw(canvas, 0, 0, paint);
        canvas.restoreToCount(saved);
        if (running && duration > 0) {
            invalidateSelf();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie.height();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!recycled) {
            running = true;
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Stops the animation and draws nothing more. */
    public void recycle() {
        recycled = true;
        running = false;
    }

    public boolean isRecycled() {
        return recycled;
    }
}
