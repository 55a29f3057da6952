/*
 * Password-setting page that builds its form in onViewInit, subscribes to results and wires the OK
 * button in onShowView, and unsubscribes in onHideView. PasswordSubmitClickListener sends the
 * request and stores its id in pendingRequest. PasswordChangeResultListener matches replies
 * against that id, and RequestTimeoutTask limits how long the page waits. In forced mode the page
 * has no home action, and finishing moves on to contact import or the home menu.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.PasswordManager;
import com.zalsabex.ui.view.boarding.contact.BTRegistrationImportContactActivity;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceHelper;

final class PasswordChangeView extends BBBaseCloseActionView {

	final BTLinkPasswordActivity activity;
	
	/**
	 * Time of the last accepted OK tap; the submit listener drops taps that come within 3000 ms of
	 * it.
	 */
	long lastClickTime = 0;
	
    private Button okButton;
    
    EditText passwordField;
    EditText confirmField;

    /**
     * Id of the most recently sent change request; a reply with a different id is never treated as
     * success.
     */
    RequestId pendingRequest;
	
    /**
     * Re-enabled on every show and set to null in onDestroy, after the last cancelPending call.
     */
    RequestTimeoutTask timeoutTask = new RequestTimeoutTask(this);
	
    PasswordManager passwordManager = PasswordManager.getInstance();

	public PasswordChangeView(BTLinkPasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	private MainThreadSubscriber resultListener = new PasswordChangeResultListener(this); 
	
	@Override
	protected final int _getContentViewId() {
		return R.layout.bb_pw_change_layout;
	}

	@Override
    public final void onViewInit() {
	    super.onViewInit();
	    
        setCaption(ResourceHelper.getString(R.string.label_zalsabex_password));
        // In forced mode the action bar gets no home action and no up arrow, so it offers no way
        // back.
        m_actionBar.setHomeAction(activity.forcePassword? null: new PasswordHomeActionListener(this));
        if (activity.forcePassword) {
        	m_actionBar.hideUpArrow();
        }
        
        okButton = (Button)findViewById(R.id.user_password_ok_btn);
        passwordField = (EditText)findViewById(R.id.user_password_setting);
        confirmField = (EditText)findViewById(R.id.user_password_confirm);

        okButton.setText(ResourceHelper.getString(R.string.bt_ok));
    }

	@Override
    public final void onShowView() {
        super.onShowView();
        
        // Registered here and removed in onHideView, so results are handled only while the page is
        // shown.
        this.register("on_password_change", this.resultListener, BusType.NETWORK_BUS);
        timeoutTask.enableRunnable();

        okButton.setOnClickListener(new PasswordSubmitClickListener(this));
    }

	@Override
    public final void onHideView() {
        super.onHideView();
        this.unregister("on_password_change", this.resultListener, BusType.NETWORK_BUS);
    }

	@Override
    public final void onDestroy() {
        super.onDestroy();
        
        // Cancels any pending timeout before timeoutTask is cleared below.
        cancelPending();
        
        this.timeoutTask = null;
        this.confirmField = null;
        this.passwordField = null;
        this.okButton = null;
    }

	/**
	 * Shared by the result listener and onDestroy: stops the timeout task and hides the progress
	 * overlay.
	 */
	final void cancelPending() {
        this.timeoutTask.cancelRunnable();
        this._hideOp();
	}
	
	@Override
    public final void finishActivity() {
		super.finishActivity();
		
		// Finishing moves on only in forced mode: to contact import when the contact privacy flag
		// is false or unset, otherwise to the home menu.
		if (this.activity.forcePassword) {
			if(!PrivacyPrefs.getInstance()._getBoolean("contact",false)) {
				BTRegistrationImportContactActivity.launch(this.getActivity(), true);
			} else {
				this.startActivity(BTHomeMenuActivity.class);
			}
		}
    }
}
