/*
 * Inflates the ranking layout into this view once, binds the label and icon, and then shows the
 * not-ranked state. The constructors register this view with its own notifier, and the first
 * onFinishInflate inflates layout_ranking and notifies it, which triggers the view lookup.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;

public final class TTRankingView_ extends TTRankingView implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    private boolean hasInflated = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier notifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    public TTRankingView_(Context context) {
        super(context);
        registerNotifier();
    }

    public TTRankingView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    @Override
    public final void onFinishInflate() {
        // The flag keeps a repeated onFinishInflate from inflating the layout a second time.
        if (!hasInflated) {
            hasInflated = true;
            inflate(getContext(), LayoutRes.layout_ranking, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void registerNotifier() {
        // Swaps this view's notifier in just long enough to register this view, then restores the
        // previous notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(notifier);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        label = (TextView) hasViews.findViewById(IdRes.tt_ranking_label);
        icon = (ImageView) hasViews.findViewById(IdRes.tt_ranking_icon);
        // Runs only after both lookups, so showNoRanking finds its views bound; every newly
        // inflated view therefore starts in the not-ranked state.
        showNoRanking();
    }
}
