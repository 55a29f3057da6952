/*
 * Drives a progress indicator inside a parent FrameLayout from loading events delivered over an
 * event bus under the "LoadEvent" name. Each wrapper acts only on events whose class reference and
 * integer identifier both equal its own. State 1 inflates the progress layout into the parent,
 * state 0 removes the progress container, and state 2 hides the progress bar. Events reach it only
 * between register and unregister, and every action is skipped once the weakly held parent has
 * been collected.
 */
package com.zalsabex.game.ui.widget.load;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.game.R;
import com.veltenex.event.bus.BannerAdapter;
import com.veltenex.event.BusEventCallback;

import java.lang.ref.WeakReference;

public class LoadWrapper implements BusEventCallback
{
    public static final String LOAD_EVENT_NOTIFICATION = "LoadEvent";

    // View
    private final WeakReference<FrameLayout> mParent;

    /**
     * Matching keys: the identifier-only constructor leaves the class null and the class-only one
     * sets the identifier to -1, so a wrapper built with (parent, 7) reacts only to events
     * carrying a null class and identifier 7.
     */
    private final int                 mIdentifier;
    private final Class               mClazz;
    /**
     * Read only when the progress layout is inflated, so a change affects later state-1 events,
     * not a bar already shown.
     */
    private       int                 mGravity = Gravity.CENTER;

    public LoadWrapper(FrameLayout parent, int identifier)
    {
        mParent = new WeakReference<>(parent);
        mIdentifier = identifier;
        mClazz = null;
    }

    public LoadWrapper(FrameLayout parent, Class clazz)
    {
        mParent = new WeakReference<>(parent);
        mIdentifier = -1;
        mClazz = clazz;
    }

    public LoadWrapper(FrameLayout parent, Class clazz, int identifier)
    {
        mParent = new WeakReference<>(parent);
        mIdentifier = identifier;
        mClazz = clazz;
    }

    public void setGravity(int gravity)
    {
        mGravity = gravity;
    }

    private void showError()
    {
        FrameLayout layout = mParent.get();
        if(layout == null)
        {
            return;
        }

        // Hides just the bar; the inflated container stays in the parent until a state-0 event
        // removes it.
        layout.findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    /**
     * Events are ignored until this is called, and again after unregister.
     */
    public void register()
    {
        BannerAdapter.register(LOAD_EVENT_NOTIFICATION, this);
    }

    public void unregister()
    {
        BannerAdapter.unregister(LOAD_EVENT_NOTIFICATION, this);
    }

    private void showProgress()
    {
        FrameLayout layout = mParent.get();
        if(layout == null)
        {
            return;
        }

        // With a root given, inflate attaches the layout to the parent and returns the parent
        // itself, so the lookup below searches the whole parent.
        View      wrapper  = View.inflate(layout.getContext(), R.layout.bt_game_load_wrapper_progress, layout);
        View      progress = wrapper.findViewById(R.id.progressBar);

        FrameLayout.LayoutParams param = ((FrameLayout.LayoutParams) progress.getLayoutParams());
        if(param != null)
        {
            param.gravity = mGravity;
        }
    }

    private void hideProgress()
    {
        FrameLayout layout = mParent.get();
        if(layout == null)
        {
            return;
        }

        // The container is the view attached by showProgress; removing it takes the bar with it.
        View view = layout.findViewById(R.id.progress_container);
        if(view == null)
        {
            return;
        }

        layout.removeView(view);
    }

    @Override
    public void fire(Object arg)
    {
        // The cast requires every payload posted under this event name to be a LoadingEvent.
        LoadingEvent event = (LoadingEvent) arg;

        // Class references are compared by identity, not with equals.
        if(event.getClazz() !=  mClazz
        || event.getIdentifier() != mIdentifier)
        {
            return;
        }

        // Loading states: 0 = finished, 1 = loading, 2 = error
        switch (event.getLoadingState())
        {
            case 1:
            {
                showProgress();
                break;
            }

            case 0:
            {
                hideProgress();
                break;
            }

            case 2:
            {
                showError();
                break;
            }
        }
    }
}
