/*
 * Runs a follow request for a public account from an invisible host view, then ends its activity
 * with a result. followPublicAccount asks for the account's info and arms a 10-second
 * FollowTimeoutTask. FollowEventListener is registered for "on_pa_add_success" and, when the
 * matching id arrives, cancels that timeout and posts FollowResultTask. Every ending path sets a
 * result carrying a "b.pa.follow.status" boolean extra and finishes the activity.
 */
package com.zalsabex.ui.view.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.media.BuddyManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestIdFactory;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.util.ResourceHelper;

public class BTWebViewPostProxyView extends BBBaseActionView {

    /**
     * The success and failure codes passed to setResult by FollowResultTask, FollowTimeoutTask and
     * the offline branch of followPublicAccount.
     */
    int successResultCode = Activity.RESULT_OK;
    int failureResultCode = Activity.RESULT_CANCELED;
    /**
     * Stays -1 until followPublicAccount stores an id; FollowEventListener ignores events whose id
     * differs from it.
     */
    int publicAccountId = -1;
    /**
     * Created on first use and then reused; FollowTimeoutTask clears it when it fires, and
     * onDestroy cancels and clears it.
     */
    FollowTimeoutTask timeoutTask;

    /**
     * Kept in a field so the same subscriber object that is registered is later unregistered.
     */
    private MainThreadSubscriber followListener = new FollowEventListener(this);

    public BTWebViewPostProxyView(final Context context, final int successResult, final int failureResult) {
        super(context);
        this.successResultCode = Activity.RESULT_OK;
        this.failureResultCode = Activity.RESULT_CANCELED;
        this.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_color_transparent));
        this.m_actionBar.setVisibility(View.GONE);
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    protected View _createContentView(final Context context) {
        return new LinearLayout(context);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("on_pa_add_success", followListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("on_pa_add_success", followListener);
    }

    public final void followPublicAccount(int paid) {
        this.publicAccountId = paid;
        if (TcpManager.getInstance().isConnected()) {
            _displayOp("loading", true);
            BuddyManager.fetchBuddyInfo(paid, RequestIdFactory.getInstance().nextId());
            if (this.timeoutTask == null) {
                // The byte argument only selects the package-visible constructor.
                this.timeoutTask = new FollowTimeoutTask(this, (byte) 0);
            }
            // 10000 ms is 10 s; if no matching event cancels the task first, it finishes the
            // activity with failure.
            MainThread.getInstance().postDelayed(this.timeoutTask, 10000);
        } else {
            ToastManager.getInstance().showToastRes(R.string.text_please_check_network_connection);
            Intent intent = new Intent();
            intent.putExtra("b.pa.follow.status", false);
            getActivity().setResult(this.failureResultCode, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending timeout so it cannot call getActivity after the view is destroyed.
        if (timeoutTask != null) {
            MainThread.getInstance().cancel(timeoutTask);
            timeoutTask = null;
        }
    }
}
