package com.ixtefen.android.talktalk.media.av.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtefen.android.event.EventListener;
import com.ixtefen.android.talktalk.plugin.event.EventBus2;
import com.squareup.picasso.Picasso;

/**
 * Shows either an offline image or the renderer view.
 * The offline image is shown by default.
 */
public class VideoRenderer extends FrameLayout {

    /* View and state. */
    ImageView offlineImage;
    RendererView renderView;
    private boolean viewsReady = false;
    /**
     * Volatile because renderFrame may read it off the main thread while setVideoActive writes it.
     */
    volatile boolean showingOffline = true;

    /* Events. */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private EventListener listener = new RendererEventListener(this);

    /**
     * Shows the renderer view when the video is active, the offline image otherwise.
     */
    static void setVideoActive(VideoRenderer renderer, boolean active) {
        // The flag is set before the views change, so renderFrame sees the new state at once.
        renderer.showingOffline = !active;
        if (renderer.showingOffline) {
            renderer.offlineImage.setVisibility(VISIBLE);
            // The renderer view exists only after setRendererSpecs, so it may still be null here.
            if (renderer.renderView != null) {
                renderer.renderView.setVisibility(INVISIBLE);
            }
        } else {
            renderer.offlineImage.setVisibility(INVISIBLE);
            if (renderer.renderView != null) {
                renderer.renderView.setVisibility(VISIBLE);
            }
        }
    }

    /* Constructors. */

    public VideoRenderer(final Context context) {
        super(context);
        setupViews();
    }

    public VideoRenderer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public VideoRenderer(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    @TargetApi(21)
    public VideoRenderer(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupViews();
    }

    /* Initialization. */

    /**
     * Creates the offline image view and registers for events.
     */
    private void setupViews() {
        // Clears any children so repeated setup never stacks a second offline image.
        removeAllViews();
        // Setup offline image
        offlineImage = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(offlineImage, lp);
        // Lets setRendererSpecs skip a second setup; it also registers the listener only once in
        // the normal path.
        viewsReady = true;
        // Register events
        EventBus2.register(listener);
    }

    /**
     * Set preview image to show when it is offline.
     *
     * @param url URL for the image.
     */
    public void setOfflineImageUrl(String url) {
        // Null or empty URLs leave the current image unchanged.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(getContext()).load(url).into(offlineImage);
        }
    }

    /**
     * Creates and configures the renderer view if it does not exist yet.
     */
    public void setRendererSpecs(final int fpsRef, final int maxMs, final boolean bLog, final int orient) {
        // setupViews registers the listener again, so it only runs here if the views were never
        // set up.
        if (!viewsReady) {
            setupViews();
        }

        // Only the first call configures the view; later specs are ignored until release clears
        // it.
        if (renderView == null) {
            renderView = new RendererView(this, getContext());
            renderView.configure(fpsRef, maxMs, bLog, orient);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(renderView, lp);
            // Starts hidden because the offline image is the default until the video becomes
            // active.
            renderView.setVisibility(INVISIBLE);
        }
    }

    public final void release() {
        // Dropping the reference makes renderFrame skip rendering; the view itself stays attached.
        renderView = null;
        EventBus2.unregister(listener);
    }

    /* Rendering. */

    /**
     * Passes the frame to the renderer view once it is ready.
     *
     * @param f The frame.
     */
    public final void renderFrame(VideoFrame f) {
        // While the offline image is showing, post a task to the main thread
        if (showingOffline) {
            // Posts a task for every frame while offline, so a fast stream queues many tasks on
            // the main looper.
            mainHandler.post(new RenderFrameTask(this));
        }
        // Frames arriving before the view exists or is ready are dropped, not queued.
        RendererView view = renderView;
        if (view != null && view.ready) {
            view.render(f);
        }
    }
}
