/*
 * Handles bind and unbind results for the Facebook link view on the main thread; only RequestEvent
 * instances are examined. A bind for the "facebook" tag switches the view to the connected state
 * and starts a friend import. It then queues the name refresh through a Facebook login, hides the
 * wait overlay and cancels the timeout. An unbind whose request id equals the fixed value shows a
 * success toast, returns the view to the disconnected state and clears the shown name.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.app.mm.R;
import com.zalsabex.facebook2.FacebookContactImportTask;
import com.zalsabex.facebook2.FacebookManager;
import com.zalsabex.facebook.SessionManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.BindAction;
import com.veltenex.event.bus.message.RequestEvent;
import com.veltenex.loop.MainThread;
import com.veltenex.util.ViewHelper;

final class FacebookBindEventListener extends MainThreadSubscriber {

    final BTLinkFacebookView view;

    FacebookBindEventListener(BTLinkFacebookView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent ev) {
        // handle link function
        if (ev instanceof RequestEvent) {
            RequestEvent event = (RequestEvent) ev;

            if (event.tag
                    .equals("facebook")) {
                if (event.action == BindAction.BIND) {
                    view.showConnectedState();
                    SessionManager.fetchFriends(
                            new FacebookContactImportTask(),
                            view.getActivity());
                    // refreshTask is re-enabled before the login because onDestroy or an earlier
                    // run may have left it cancelled.
                    view.refreshTask.enableRunnable();
                    FacebookManager.getInstance().login(view.refreshTask);
                    view._hideOp();
                    MainThread.getInstance().cancel(view.timeoutTask);
                }
            }
            // handle unlink function
            if (event.mRequestId.getValue() == 65538L) {
                if (event.action == BindAction.UNBIND) {
                    ToastManager.getInstance().showToastRes(
                            R.string.hud_account_disconnected_success);
                    if (event.mRequestId.getValue() == 65538L) {
                        view.showDisconnectedState();
                        ViewHelper.setText2(view, R.id.fb_user_name, "");
                    }
                    view._hideOp();
                    MainThread.getInstance().cancel(view.timeoutTask);
                }
            }

        }

    }
}
