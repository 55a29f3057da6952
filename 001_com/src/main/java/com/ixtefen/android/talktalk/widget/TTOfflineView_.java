/*
 * Binds the offline view's children and completes its setup after inflation. Each constructor
 * registers this view with its own notifier. On the first onFinishInflate it inflates
 * offline_view_layout into itself and notifies that notifier, and onViewChanged then looks up the
 * cover, loading and tip views before calling init. Because init runs inside onViewChanged, the
 * parent's fields are bound before init uses loadingView.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;

public final class TTOfflineView_ extends TTOfflineView implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private boolean hasInflated = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    public TTOfflineView_(Context context) {
        super(context);
        registerNotifier();
    }

    public TTOfflineView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    public TTOfflineView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerNotifier();
    }

    public TTOfflineView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        registerNotifier();
    }

    @Override
    public final void onFinishInflate() {
        // The guard ensures the layout is inflated and init runs only once, even if
        // onFinishInflate is called again.
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), LayoutRes.offline_view_layout, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        // Swaps this view's notifier in, registers this view as its listener, then restores the
        // previous notifier so other views keep their own.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(notifier);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        coverImage = (ImageView) hasViews.findViewById(IdRes.ttCoverImage);
        loadingView = (ImageView) hasViews.findViewById(IdRes.ttLoadingView);
        loadingTip = (TextView) hasViews.findViewById(IdRes.ttLiveShowLoadingTip);
        init();
    }
}
