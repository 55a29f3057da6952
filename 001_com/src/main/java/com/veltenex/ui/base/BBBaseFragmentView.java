/*
 * Hosts a screen's content inside a FragmentActivity: the constructor adds the view from
 * _createContentView, by default the layout named by _getContentViewId, at full size.
 * Activity-level work such as result callbacks, progress prompts, finishing and navigation is
 * forwarded to the activity held by m_context. onViewInit calls onInstallBBNotification and
 * onDestroy calls onFreeBBNotification, both empty hooks here that subclasses can pair.
 */
package com.veltenex.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.veltenex.util.AppLog;

import java.lang.ref.WeakReference;

public abstract class BBBaseFragmentView extends BBBaseView implements ListHostOwner {
    protected WeakReference<FragmentActivity> m_context;
    protected View m_contentView;

    protected BBBaseFragmentView(Context context) {
        super(context);

        // The context must be a FragmentActivity or this cast throws. Only a weak reference is
        // kept, so getActivity returns null once the activity is collected.
        m_context = new WeakReference<FragmentActivity>((FragmentActivity) context);

        // set layout parameters
        View _contentView = _createContentView(context);
        // _createContentView runs during construction, before subclass field initialisers. A null
        // result adds nothing and leaves m_contentView null.
        if (_contentView != null) {
            this.addView(_contentView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
            m_contentView = _contentView;
        }
    }

    protected View _createContentView(Context context) {
        int layoutId = this._getContentViewId();
        if (layoutId != 0) {
            LayoutInflater inflater = LayoutInflater.from(context);                       
            
            // Inflating with no root drops the layout root's own layout params, so the fill-parent
            // params passed to addView apply instead.
            return inflater.inflate(layoutId, null);
        }
        return null;
    }

    protected abstract int _getContentViewId();

    @Override
    public FragmentActivity getActivity() {
        return m_context.get();
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        onInstallBBNotification();
    }
    
    public void onInstallBBNotification() {
    }

    public void onFreeBBNotification() {
    }

    @Override
    public void onDestroy() {
        this.onFreeBBNotification();
        
        m_contentView = null;
        super.onDestroy();
    }

    @Override
    public void registerActivityForResultCallback(int command_id, ActivityResultCallback callback) {
        // The held activity must be a BBFragmentActivity, and the boolean returned by its
        // registration is discarded.
        BBFragmentActivity bbActivity = (BBFragmentActivity) m_context.get();
        if (bbActivity != null) {
            bbActivity.registerActivityForResultCallback(command_id, callback);
        }
    }

    public void _hideOp() {
        Activity activity = m_context.get();
        // Only a missing activity is logged; an activity of any other type is ignored without a
        // log.
        if (activity == null) {
            AppLog.error("Not attach activity.");
        } else if (activity instanceof BBFragmentActivity) {
            ((BBFragmentActivity) activity)._hideOp();
        }
    }

    public void _displayOp(String prompt, boolean canCancel) {
        Activity activity = m_context.get();
        if (activity == null) {
            AppLog.error("Not attach activity.");
        } else if (activity instanceof BBFragmentActivity) {
            ((BBFragmentActivity) activity)._displayOp(prompt, canCancel);
        }
    }

    @Override
    public void finishActivity() {
        this.getActivity().finish();
    }

    @Override
    public void navigateTo(Class target, Bundle bundle) {
        Intent intent = new Intent(getActivity(), target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        this.getActivity().startActivity(intent);
    }

    @Override
    public LayoutInflater getInflater() {
        return LayoutInflater.from(this.getActivity());
    }

    public Object getContextService(String serviceName) {
        // Returns null for every service name.
        return null;
    }

    public void startActivity(Class activityClass) {
        this.navigateTo(activityClass, null);
    }
}
