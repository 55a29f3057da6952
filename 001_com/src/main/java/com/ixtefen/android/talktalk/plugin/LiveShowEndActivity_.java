/*
 * LiveShowEndActivity subclass built on AndroidAnnotations. It reads the launch extras, runs the
 * parent's onCreate and inflates activity_live_show_end. Each setContentView overload then
 * notifies the listener, and onViewChanged binds the end-stream watcher and the close button's
 * click listener before calling afterViews.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixtefen.android.talktalk.widget.TTEndStreamWatcher;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveShowEndActivity_ extends LiveShowEndActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This class's notifier is installed only for the duration of super.onCreate, so views
        // built there report to this activity. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate, so the parent already sees avatarUrl, name and
        // icon.
        readExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_live_show_end);
    }

    @Override
    public final void setContentView(int resId) {
        super.setContentView(resId);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5 is the first back key press mapped to onBackPressed here. The key event
        // is still passed on to the superclass either way.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        endStreamWatcher = ((TTEndStreamWatcher) hasViews.findViewById(R.id.ttEndStreamWatcher));
        View view = hasViews.findViewById(R.id.ttCloseButton);
        if (view != null) {
		    view.setOnClickListener(new CloseClickListener(this));
        }
        afterViews();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
		// With no extras, the fields keep their current values. Each key is copied only if
		// present, so a missing key leaves the old value in place.
		if (extras_ == null) {
			return;
		}
		if (extras_.containsKey("avatarUrl")) {
			avatarUrl = extras_.getString("avatarUrl");
		}
		if (extras_.containsKey("name")) {
			name = extras_.getString("name");
		}
		if (extras_.containsKey("icon")) {
			icon = extras_.getString("icon");
		}
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading extras here keeps avatarUrl, name and icon in step with the newest intent.
        readExtras();
    }
}
