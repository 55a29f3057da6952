/*
 * Shows whether the user's Facebook account is linked and lets the user link, reconnect or unlink
 * it. onShowView picks a state from the stored binding info; the button's label, style and click
 * listener depend on that state and on the live session. Binding shows a wait overlay, posts a 15
 * second timeout and asks FacebookManager to bind. The result arrives as an "account_bind_result"
 * event on the network bus, and auth errors go to FacebookLinkResultHandler. Both subscriptions
 * are added in onInstallBBNotification and removed in onFreeBBNotification.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.AccountBindingManager;
import com.zalsabex.facebook2.FacebookManager;
import com.zalsabex.facebook.SessionManager;
import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.NetworkErrorTask;
import com.veltenex.util.ResourceHelper;
import com.facebook.Session;

public class BTLinkFacebookView extends BBBaseCloseActionView {

    private Button facebookButton;

    /**
     * Refreshes the shown name and session hint. It is re-enabled and passed to
     * FacebookManager.login after each successful bind.
     */
    CancelableRunnable refreshTask = new FacebookStatusTask(this);

    private MainThreadSubscriber bindEventListener = new FacebookBindEventListener(
            this);

    private Listener connectionListener = new FacebookLinkResultHandler(this);

    long lastUpdateTime = 0;
    /**
     * One confirm listener is reused for every popup; showUnbindConfirm stores the account tag on
     * it each time.
     */
    FacebookUnbindConfirmListener unbindConfirm = new FacebookUnbindConfirmListener(
            this);

    static void showUnbindConfirm(BTLinkFacebookView view, String accountTag) {
        ConfirmPopup popup = new ConfirmPopup(view.getActivity(),
                ResourceHelper.getString(R.string.alert_confirm_fb_unbind));
        popup.setCallback(view.unbindConfirm);
        // The tag is stored before showAtCenter, so it is in place before the user can answer.
        view.unbindConfirm.bindingKey = accountTag;
        popup.showAtCenter(view);
    }

    static void logoutFacebook(BTLinkFacebookView view) {
        FacebookManager.getInstance().logout();
        // The logout hint appears only when SessionManager still reports an active session after
        // FacebookManager's logout.
        if (SessionManager.isActive()) {
            ToastManager.getInstance().showToastWithLogRes(
                    R.string.facebook_logout_hint);
        }
    }

    public BTLinkFacebookView(Context context) {
        super(context);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        facebookButton = (Button) this.findViewById(R.id.button);
        setCaption(ResourceHelper.getString(R.string.bt_facebook));

    }

    @Override
    public void onShowView() {
        super.onShowView();

        BBMyAccountBindingInfo info = AccountBindingManager.getInstance()
                .loadInfo("facebook");

        // Anything other than a stored binding with status 1, including no stored binding at all,
        // is treated as not linked.
        if (info == null
                || info.getBindStatus() != 1) {
            showDisconnectedState();
        } else {
            showConnectedState();
        }
    }

    public final void bindAccount() {
        _displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        // FacebookBindEventListener cancels this timeout on a bind result; otherwise it runs after
        // 15000 ms.
        MainThread.getInstance().postDelayed(timeoutTask, 15000);
        FacebookManager.getInstance().bindAccount();
    }

    NetworkErrorTask timeoutTask = new NetworkErrorTask(this);

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_account_control;
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("account_bind_result", bindEventListener,
                BusType.NETWORK_BUS);

        AuthEvents.getInstance().getAuthError().addListener(connectionListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("account_bind_result", bindEventListener,
                BusType.NETWORK_BUS);

        AuthEvents.getInstance().getAuthError()
                .removeListener(connectionListener);
    }

    /**
     * Writes the account name into textView in one of three ways. With no valid session, the text
     * becomes a bold coloured "!", a space and the fallback name. With a valid session and a
     * non-empty name, it shows just the name. With a valid session but an empty or null name, it
     * reopens the session from cache and hands FacebookManager.login a FacebookNameUpdater for
     * this field.
     */
    final void updateUserName(TextView textView, String fallbackName) {
        if (!SessionManager.getInstance().checkSession(false)) {
            // The text is cleared first because the following calls append rather than replace.
            textView.setText("");
            SpannableString ss = new SpannableString("!");
            ss.setSpan(new ForegroundColorSpan(ResourceHelper
                            .getColor(R.color.zalsabex_seesion_expire)), 0,
                    "!".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, "!"
                    .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.append(ss);

            textView.append(" ");
            textView.append(fallbackName);
        } else {
            if (TextUtils.isEmpty(fallbackName)) {
                Session.openActiveSessionFromCache(AppInitializer
                        .getApplication());
                FacebookManager.getInstance().login(
                        new FacebookNameUpdater(this, textView));
            } else {
                textView.setText(fallbackName);
            }
        }
    }

    /**
     * Unlinked state: standard button style, a connect label and a FacebookLinkClickListener.
     */
    final void showDisconnectedState() {

        facebookButton.setBackgroundResource(R.drawable.zalsabex_standard_btn_style);
        facebookButton.setText(ResourceHelper.getString(R.string.bt_connect));
        facebookButton.setOnClickListener(new FacebookLinkClickListener(this));
    }

    /**
     * The linked state depends on whether the Facebook session is still valid. If not, it shows
     * the hint and a standard-style reconnect button wired to FacebookUnbindClickListener. If
     * valid, it hides the hint and shows a cautious-style disconnect button wired to
     * FacebookUnlinkClickListener.
     */
    protected final void showConnectedState() {
        TextView textView = (TextView) this.findViewById(R.id.fb_user_name);
        // The name saved under the key "facebook_name" serves as the fallback; it is empty when
        // none was saved.
        String fallbackName = AccountBindingManager.getInstance()._getString(
                "facebook" + "_name", "");
        updateUserName(textView, fallbackName);

        if (!SessionManager.getInstance().checkSession(false)) {
            findViewById(R.id.bt_account_control_hint).setVisibility(
                    View.VISIBLE);

            facebookButton
                    .setBackgroundDrawable(ResourceHelper
                            .getDrawable(R.drawable.zalsabex_standard_btn_style));
            facebookButton.setText(ResourceHelper
                    .getString(R.string.bt_reconnect));
            facebookButton
                    .setOnClickListener(new FacebookUnbindClickListener(this));
        } else {
            findViewById(R.id.bt_account_control_hint).setVisibility(View.GONE);
            facebookButton.setBackgroundDrawable(ResourceHelper
                    .getDrawable(R.drawable.zalsabex_cautious_btn_style));
            facebookButton.setText(ResourceHelper.getString(R.string.btn_disconnect));
            facebookButton
                    .setOnClickListener(new FacebookUnlinkClickListener(this));
        }

    }

    @Override
    public void onDestroy() {
        refreshTask.cancelRunnable();
        SessionManager.getInstance().queueRunnable(refreshTask);

        super.onDestroy();
    }

}
