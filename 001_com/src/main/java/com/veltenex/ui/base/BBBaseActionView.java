/*
 * Base for activity screens built as a vertical LinearLayout, with an action bar on top and, when
 * the subclass gives a layout id, an inflated content view below. It holds its Activity only
 * weakly, so navigation, dialog and service calls check for a cleared reference first. Event-bus
 * subscriptions made through register are recorded so onDestroy can unsubscribe each remaining
 * entry. onViewInit triggers the onInstallBBNotification hook that subclasses override.
 * Loading-dialog calls are forwarded to the host when it is a BBBaseActivity.
 */
package com.veltenex.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.chat3.DisplayUtil;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.ui.control.CancelCallback;
import com.veltenex.util.AppLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BBBaseActionView extends BBBaseView implements ListHostOwner {

    // local static properties
    public static final int ACTION_BAR_HEIGHT_DP = 50; // action bar height in dips

    public BBActionBar m_actionBar;
    public View m_contentView;
    /**
     * Weak so that this view does not keep its Activity alive; calls that use get() here treat
     * null as detached.
     */
    public WeakReference<Activity> m_context;
    /**
     * Entries are added by the three-argument register and removed by unregister; onDestroy walks
     * this list to unsubscribe whatever is left.
     */
    private List<CacheKey> subscribers;

    protected abstract int _getContentViewId();

    @Override
    public Activity getActivity() {
        return m_context.get();
    }

    public BBBaseActionView(Context context) {
        super(context);

        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        m_context = new WeakReference<Activity>((Activity) context);

        m_actionBar = new BBActionBar(context);
        subscribers = new ArrayList<CacheKey>();

        setOrientation(LinearLayout.VERTICAL);
        // add action bar
        addView(m_actionBar, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DisplayUtil.getInstance().dpToPx(ACTION_BAR_HEIGHT_DP)));

        // add content view to the parent view
        View contentView = _createContentView(context);
        // _createContentView is called from the constructor, so a subclass override runs before
        // that subclass's own field initializers. A null result adds nothing and leaves
        // m_contentView null.
        if (contentView != null) {
            addView(contentView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            m_contentView = contentView;
        }
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        // Runs when onViewInit is called, which BBBaseActivity.setContentView does for views that
        // implement ViewLifecycle, rather than in the constructor.
        onInstallBBNotification();
    }

    protected View _createContentView(Context context) {
        View contentView = null;
        int contentViewId = _getContentViewId();
        // A layout id of 0 means no layout, and the view is then built without content.
        if (contentViewId != 0) {
            // Inflated with a null parent, so the layout params come from addView in the
            // constructor, not from the XML root.
            contentView = LayoutInflater.from(context).inflate(contentViewId, null);
        }
        return contentView;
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

    /**
     * Subscribes on EventBus2 and records the triple so that onDestroy can undo it if unregister
     * is never called.
     */
    public void register(String key, Subscriber subscriber, BusType category) {
        EventBus2.subscribe(key, subscriber, category);
        subscribers.add(new CacheKey(key, subscriber, category));
    }

    public void unregister(String key, Subscriber subscriber, BusType category) {
        EventBus2.unsubscribe(key, subscriber, category);
        // Removes by a newly built CacheKey, so which record is dropped depends on CacheKey's
        // equals.
        subscribers.remove(new CacheKey(key, subscriber, category));
    }

    // install notifications after the view is inflated
    public void onInstallBBNotification() {
    }

    public void onFreeBBNotification() {
    }

    public void _addActionButton(Badge action) {
        m_actionBar.addAction(action);
    }

    public void setCaption(String caption) {
        if (m_actionBar != null) {
            m_actionBar.setTitle(caption);
        }
    }

    @Override
    public void finishActivity() {
        // Does nothing once the Activity reference is cleared.
        Activity activity = m_context.get();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void navigateTo(Class<?> i, Bundle bundle) {
        Activity activity = m_context.get();
        if (activity != null) {
            // Any bundle extras are copied onto the intent. No flags are set, unlike
            // BBBaseActivityView.navigateTo, which adds FLAG_ACTIVITY_CLEAR_TOP.
            Intent intent = new Intent(activity, i);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            activity.startActivity(intent);
        }
    }

    @Override
    public LayoutInflater getInflater() {
        return LayoutInflater.from(m_context.get());
    }

    @Override
    public void registerActivityForResultCallback(int requestCode, ActivityResultCallback callback) {
        // The cast assumes the host is a BBBaseActivity. The callback is dropped if the Activity
        // is gone, and BBBaseActivity refuses a second callback for the same request code.
        BBBaseActivity activity = (BBBaseActivity) m_context.get();
        if (activity != null) {
            activity.registerActivityForResultCallback(requestCode, callback);
        }
    }
    
    public Object getContextService(String serviceId) {
        Context context = m_context.get();
        if (context == null) {
            return null;
        }
        return context.getSystemService(serviceId);
    }

    @Override
    public void onDestroy() {

        // The subclass hook runs first, then each recorded subscription is unsubscribed, then
        // references are cleared. m_context.clear turns later calls such as finishActivity or
        // navigateTo into no-ops.
        onFreeBBNotification();
        
        for (CacheKey key : subscribers) {
            EventBus2.unsubscribe(key.key, key.category, key.provider);
        }

        // reset view
        m_actionBar = null;
        m_contentView = null;
        
        m_context.clear();
    }

    public void startActivity(Class<?> i) {
        // Plain navigation with no extras and no intent flags.
        navigateTo(i, null);
    }

    public void _displayOp(String message, boolean cancellable) {
        Activity activity = m_context.get();
        // When detached, the request is logged and dropped; when the host is not a BBBaseActivity,
        // it is silently ignored.
        if (activity == null) {
            AppLog.error("Not attach activity.");
        } else if (activity instanceof BBBaseActivity) {
            ((BBBaseActivity) activity)._displayOp(message, cancellable);
        }
    }
    
    public void _displayOp(String message, CancelCallback cancellable) {
        Activity activity = m_context.get();
        // Same host checks as the boolean variant, with the cancel callback passed through to the
        // host's dialog.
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

}
