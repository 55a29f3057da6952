/*
 * Second step of the flow: collects the SMS code for the phone number and forceLogin flag handed
 * over by the activity. While shown, it listens for auth errors and for account_bind_result bus
 * events, and either one ends the wait. A shared timeoutTask posted by SubmitCodeClickListener
 * covers a missing reply. onShowView starts a resend countdown from the cooldown held by
 * SecurityManager.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.SecurityManager;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;

public class BTPhoneValidateView extends BBBaseCloseActionView
{
    private ResendCountdownTask resendTask;
    private Button continueButton;

    protected EditText smsCodeField;
    protected String phoneNumber;
    private Listener noResponseListener = new NoResponseListener(this);
    /**
     * Boxed, but set from the primitive constructor argument, so it starts non-null when the
     * listeners unbox it.
     */
    protected Boolean forceLogin;

    /** bind result handler */
    private MainThreadSubscriber bindEventListener = new BindResultListener(this);

    public BTPhoneValidateView(Context context, String phoneNumber_, boolean forceLogin_)
    {
        super(context);
        phoneNumber = phoneNumber_;
        forceLogin = forceLogin_;
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_register_step_2;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        setCaption(ResourceHelper.getString(R.string.label_link_phone_number_caption));
        m_actionBar.setHomeAction(new ValidateBackListener(this));
        continueButton = ((Button) findViewById(R.id.continueBtn));
        smsCodeField = ((EditText) findViewById(R.id.sms_code));
        continueButton.setOnClickListener(new SubmitCodeClickListener(this));
    }

    @Override
    public void onDestroy()
    {
        // Hides the keyboard opened for the code field before the base teardown runs.
        InputMethodUtil.hideSoftInput(this.smsCodeField);
        super.onDestroy();
    }
  
    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        AuthEvents.getInstance().getAuthError().addListener(noResponseListener);
        register("account_bind_result", bindEventListener);
    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        // Both subscriptions added in onInstallBBNotification are removed here, so each add is
        // paired with a remove.
        unregister("account_bind_result", bindEventListener);
        AuthEvents.getInstance().getAuthError().removeListener(noResponseListener);
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
        int cooldown = SecurityManager.getInstance().getSmsCooldown();
        // With a cooldown of, say, 30 seconds, the resend label is disabled and counts down from
        // 30; with zero or less it is enabled at once.
        if (cooldown > 0)
        {
            resendTask = new ResendCountdownTask(this, cooldown, R.id.resend_btn);
            MainThread.getInstance().post(resendTask);
        }
        else
        {
            TextView resend = (TextView) m_contentView.findViewById(R.id.resend_btn);
            resend.setEnabled(true);
            resend.setText(ResourceHelper.getString(R.string.label_resend));
        }
    }

    /**
     * Shared with SubmitCodeClickListener, which posts it with a 15 second delay;
     * BindResultListener and NoResponseListener cancel it when a reply arrives.
     */
    CancelableRunnable timeoutTask = new ValidateTimeoutTask(this);
}
