/*
 * Base for activity screens without an action bar: a vertical LinearLayout holding an inflated
 * content view when the subclass gives a layout id. It keeps its Activity weakly and routes
 * finishing, navigation, result callbacks, service lookups and loading-dialog calls to it,
 * skipping them once the reference is cleared. Event-bus subscriptions made through register are
 * recorded and unsubscribed in onDestroy, and onViewInit triggers the onInstallBBNotification
 * hook.
 */
package com.veltenex.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.util.AppLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BBBaseActivityView extends BBBaseView implements ListHostOwner {

    /**
     * Records from the three-argument register. unregister drops its entry, and onDestroy
     * unsubscribes the rest.
     */
    private List<LookupKey> subscribers;
    protected WeakReference<Activity> m_context;
    public View m_contentView;

    protected abstract int _getContentViewId();

    public BBBaseActivityView(Context context) {
        super(context);

        // The cast requires an Activity context; any other Context throws ClassCastException.
        m_context = new WeakReference<Activity>((Activity) context);

        subscribers = new ArrayList<LookupKey>();

        setOrientation(LinearLayout.VERTICAL);

        // add content view to the parent view
        View contentView = _createContentView(context);
        // _createContentView is called from the constructor, so a subclass override runs before
        // that subclass's field initializers. A null result adds nothing and leaves m_contentView
        // null.
        if (contentView != null) {
            addView(contentView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            m_contentView = contentView;
        }
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        // Runs when the host calls onViewInit, as BBBaseActivity.setContentView does for
        // ViewLifecycle views.
        onInstallBBNotification();
    }

    @Deprecated
    public void register(String key, Subscriber subscriber) {
        // Defaults to the network bus.
        register(key, subscriber, BusType.NETWORK_BUS);
    }

    @Deprecated
    public void unregister(String key, Subscriber subscriber) {
        unregister(key, subscriber, BusType.NETWORK_BUS);
    }

    public void register(String key, Subscriber subscriber, BusType category) {
        EventBus2.subscribe(key, subscriber, category);
        subscribers.add(new LookupKey(key, subscriber, category));
    }

    public void unregister(String key, Subscriber subscriber, BusType category) {
        EventBus2.unsubscribe(key, subscriber, category);
        // A new LookupKey is built for removal, so which record is dropped depends on LookupKey's
        // equals.
        subscribers.remove(new LookupKey(key, subscriber, category));
    }

    // install notifications after the view is inflated
    public void onInstallBBNotification() {
    }

    public void onFreeBBNotification() {
    }

    protected View _createContentView(Context context) {
        View contentView = null;
        int contentViewId = _getContentViewId();
        if (contentViewId != 0) {
            // Null parent, so the layout params come from addView in the constructor, not from the
            // XML root.
            contentView = LayoutInflater.from(context).inflate(contentViewId, null);
        }
        return contentView;
    }

    @Override
    public void finishActivity() {
        Activity activity = m_context.get();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void navigateTo(Class<?> i, Bundle bundle) {
        Activity activity = m_context.get();
        if (activity != null) {
            Intent intent = new Intent(activity, i);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // With FLAG_ACTIVITY_CLEAR_TOP, if an instance of the target already runs in this
            // task, the activities above it are closed and that instance comes to the front.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    @Override
    public LayoutInflater getInflater() {
        return LayoutInflater.from(m_context.get());
    }
    
    public Object getContextService(String serviceId) {
        Context context = m_context.get();
        if (context == null) {
            return null;
        }
        return context.getSystemService(serviceId);
    }

    @Override
    public Activity getActivity() {
        return m_context.get();
    }

    @Override
    public void registerActivityForResultCallback(int requestCode,
            ActivityResultCallback callback) {
        // The cast assumes a BBBaseActivity host; nothing is registered once the Activity is gone.
        BBBaseActivity activity = (BBBaseActivity) m_context.get();
        if (activity != null) {
            activity.registerActivityForResultCallback(requestCode, callback);
        }
    }

    public void startActivity(Class<?> i) {
        // No extras, but the intent still gets FLAG_ACTIVITY_CLEAR_TOP from navigateTo.
        navigateTo(i, null);
    }

    @Override
    public void onDestroy() {

        // The hook runs first, then each recorded subscription is unsubscribed. Unlike
        // BBBaseActionView, the Activity reference is not cleared here.
        onFreeBBNotification();

        for (LookupKey key : subscribers) {
            EventBus2.unsubscribe(key.key, key.category, key.provider);
        }

        // reset view
        m_contentView = null;
    }

    public void _displayOp(String message, boolean cancellable) {
        Activity activity = m_context.get();
        // Logged and dropped when detached; ignored when the host is not a BBBaseActivity.
        if (activity == null) {
            AppLog.error("Not attach activity.");
        } else if (activity instanceof BBBaseActivity) {
            ((BBBaseActivity) activity)._displayOp(message, cancellable);
        }
    }

    public void _hideOp() {
        Activity activity = m_context.get();
        if (activity == null) {
            AppLog.error("Not attach activity.");
        } else if (activity instanceof BBBaseActivity) {
            ((BBBaseActivity) activity)._hideOp();
        }
    }

    /**
     * False when detached or when the host is not a BBBaseActivity; otherwise reports whether the
     * host's loading dialog is showing.
     */
    public boolean isOperationShowing() {
        Activity activity = m_context.get();
        if (activity == null) {
            AppLog.error("Not attach activity.");
        } else if (activity instanceof BBBaseActivity) {
            return ((BBBaseActivity) activity)._isOpDisplayed();
        }
        return false;
    }

}
