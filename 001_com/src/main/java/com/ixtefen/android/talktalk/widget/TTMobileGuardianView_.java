/*
 * Subclass that inflates the guardian layout, binds the list and empty text, and then calls
 * setupList. Views built in code go through build, which calls onFinishInflate itself. Each
 * constructor registers the view with its own notifier, so notifyViewChanged reaches
 * onViewChanged.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TTMobileGuardianView_ extends TTMobileGuardianView implements HasViews, OnViewChangedListener {
    /**
     * Guards the inflation, so the layout is added only once even if onFinishInflate runs both
     * from build and from the framework.
     */
    private boolean viewInjected = false;
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    public TTMobileGuardianView_(Context context) {
        super(context);
        initHelper();
    }

    public TTMobileGuardianView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public TTMobileGuardianView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper();
    }

    public static TTMobileGuardianView build(Context context) {
        TTMobileGuardianView_ instance = new TTMobileGuardianView_(context);
        // A view created in code gets no onFinishInflate from the framework, so build calls it to
        // inflate and bind the children before returning.
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        if (!viewInjected) {
            viewInjected = true;
            inflate(getContext(), LayoutRes.mobile_guardian_view_layout, this);
            injectionHelper.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void initHelper() {
        // Makes this view's notifier current just long enough to register the listener, then
        // restores the previous one so other views keep registering with theirs.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        guardianList = (RecyclerView) finder.findViewById(IdRes.ttGuardianViewList);
        emptyText = (TTTextView) finder.findViewById(IdRes.ttGuardianEmpty);
        // Runs last, because setupList needs guardianList already bound.
        setupList();
    }
}
