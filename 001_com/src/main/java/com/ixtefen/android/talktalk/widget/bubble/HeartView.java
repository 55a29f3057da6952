/*
 * Animates floating heart bubbles on a transparent SurfaceView drawn above the window. addHeart
 * runs on the UI thread, picks one of twenty precomputed launch paths and queues a particle for
 * it. pendingQueue and the hearts list are package-visible so HeartThread and HeartFrameTask,
 * which each receive this view, can reach them. Surface creation starts the thread and surface
 * destruction stops it; start and addHeart can restart it only while the surface is ready.
 */
package com.ixtefen.android.talktalk.widget.bubble;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class HeartView extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder holder;
    private boolean surfaceReady;
    private Bitmap blueBitmap;
    private Bitmap pinkBitmap;
    private Bitmap yellowBitmap;

    ArrayList<Heart> hearts = new ArrayList<>();
    private Thread animThread;
    volatile boolean running = false;
    private Bitmap[] icons;
    Random random = new Random();
    long animStart;
    /**
     * addHeart bounds this queue at queueLimit, so new hearts are dropped once ten are pending.
     */
    final BlockingQueue<Heart> pendingQueue = new LinkedBlockingQueue<>();
    private final int maxHearts = 20;
    private final int queueLimit = 10;
    private boolean pathsReady = false;
    private PointF[] startPoints = new PointF[maxHearts];
    private PointF[] velocities = new PointF[maxHearts];
    private int[] durations = new int[maxHearts];
    /**
     * Static, so every HeartView shares the width of whichever view last started its thread.
     */
    protected static float viewWidth = 0f;
    int heartSize;

    public HeartView(Context context) {
        super(context);
        init(context);
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    Paint paint = new Paint();
    private void init(Context context){
        Resources res = context.getResources();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        blueBitmap = BitmapFactory.decodeResource(res, DrawableRes.bubble_blue_icon);
        yellowBitmap = BitmapFactory.decodeResource(res, DrawableRes.bubble_yellow_icon);
        pinkBitmap = BitmapFactory.decodeResource(res, DrawableRes.bubble_pink_icon);
        // The blue icon's width, capped at 30dp.
        heartSize = Math.min(blueBitmap.getWidth(), DisplayUtils.dpToPx(30));

        icons = new Bitmap[3];
        icons[0] = blueBitmap;
        icons[1] = yellowBitmap;
        icons[2] = pinkBitmap;

        // Drawn on top with a translucent format, so only the bubbles cover the content below.
        setZOrderOnTop(true);
        setBackgroundColor(Color.TRANSPARENT);
        holder = getHolder();
        holder.setFormat(PixelFormat.TRANSLUCENT);
        holder.addCallback(this);
    }

    List<Heart> spareHearts = new ArrayList<>();
    Runnable frameRunnable = new HeartFrameTask(this);


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startThread();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stop();
    }

    private void startThread() {
        // running prevents a second thread, and surfaceReady prevents starting one before a
        // surface exists.
        if (!running && surfaceReady) {
            running = true;
            viewWidth = getWidth();
            animThread = new HeartThread(this);
            animThread.start();
        }
    }

    public final void start() {
        startThread();
        addHeart();
    }

    public final void stop() {
        if (running) {
            running = false;
            // running is volatile and is cleared before the interrupt; the thread is interrupted
            // and dropped only while it is still alive.
            if (animThread != null) {
                if (animThread.isAlive()) {
                    animThread.interrupt();
                    animThread = null;
                }
            }
        }
        // frameRunnable callbacks are removed only while stopped is false, and the flag is then
        // set so later calls skip this.
        if (!stopped) {
            removeCallbacks(frameRunnable);
            stopped = true;
        }
    }

    volatile boolean stopped = true;

    @UiThread
    public final void addHeart() {
        if (!isEnabled()) return;
        // Paths are built once from the measured size at the time of the first call, and later
        // calls reuse them.
        if (!pathsReady) {
            final float viewCenter = this.getMeasuredWidth() / 2;
            final float bottom = this.getMeasuredHeight() - DisplayUtils.dpToPx(15);
            final float maxX = DisplayUtils.dpToPx(25);

            for (int i = 0; i < maxHearts; i++) {
                // Durations run from 3500 to 4999 ms, and duration / 1000 is integer division
                // giving 3 or 4. For bottom 600 the vertical speed is -600/3*1.6 = -320 or
                // -600/4*1.6 = -240, and horizontal drift is up to 25dp to the right.
                int duration = random.nextInt(1500) + 3500;
                durations[i] = duration;
                startPoints[i] = new PointF(viewCenter, bottom);
                velocities[i] = new PointF(maxX * random.nextFloat(), -bottom / (duration / 1000) * 1.6f);
            }
            pathsReady = true;
        }

        // next % 3 cycles paths through the blue, yellow and pink icons.
        int next = random.nextInt(maxHearts);

        HeartParticle particle = new HeartParticle(this, startPoints[next], velocities[next], icons[next % 3], durations[next]);

        // Locked so the size check, the add and any thread restart happen together.
        synchronized (pendingQueue) {
            if (pendingQueue.size() < queueLimit) {
                pendingQueue.add(particle);
                if (!this.running) {
                    startThread();
                }
            }
        }
    }


}
