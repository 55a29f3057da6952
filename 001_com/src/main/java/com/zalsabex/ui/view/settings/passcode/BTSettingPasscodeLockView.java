/*
 * Shows the passcode lock settings. There is a passcode toggle, and while a passcode is set there
 * are also a delay-lock toggle and a row that reopens passcode entry. bindViews runs from both
 * onViewInit and onShowView, and it fills only fields that are still null, so a second call is
 * harmless. Each time the view is shown, it reads PasscodeManager again to set row visibility and
 * toggle states. The three listener objects hold this view so they can call
 * showOnlyPasscodeCheckbox and getActivity on it.
 */
package com.zalsabex.ui.view.settings.passcode;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.media.PasscodeManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BTSettingPasscodeLockView extends BBBaseCloseActionView {
	private CompoundButton.OnCheckedChangeListener passcodeCheckedListener = new PasscodeCheckedListener(this);

    private RelativeLayout passcodeCheckboxLayout;
	private CompoundButton.OnCheckedChangeListener delayLockCheckedListener = new DelayLockCheckedListener(this);

	private RelativeLayout delayLockLayout;
	private View.OnClickListener changePasscodeClickListener = new PasscodeClickListener(this);

	private RelativeLayout changePasscodeLayout;
    
    public BTSettingPasscodeLockView(Activity activity) {
        super(activity);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        setCaption(ResourceHelper.getString(R.string.label_passcode_lock));
        bindViews();
    }

    /**
     * Looks up each layout only while its field is still null, so later calls keep the first
     * lookup.
     */
    private void bindViews(){
    	if(passcodeCheckboxLayout == null){
            passcodeCheckboxLayout = (RelativeLayout)findViewById(R.id.passcode_checkbox_layout);
    	}
    	if(delayLockLayout == null){
    		delayLockLayout = (RelativeLayout)findViewById(R.id.delay_lock_layout);
    	}
    	if(changePasscodeLayout == null){
    		changePasscodeLayout = (RelativeLayout)findViewById(R.id.change_passcode_layout);
    	}
    }

    @Override
    public void onShowView() {
        super.onShowView();
        bindViews();
        // With a passcode set, all three rows are shown and the delay toggle mirrors the
        // five-minute lock setting; otherwise only the passcode row stays visible.
        if(PasscodeManager.getInstance().isPasscodeSet()){
            passcodeCheckboxLayout.setVisibility(View.VISIBLE);
        	changePasscodeLayout.setVisibility(View.VISIBLE);
        	delayLockLayout.setVisibility(View.VISIBLE);

        	ViewHelper.setCheckedWithListener(this, R.id.delay_lock_layout, R.id.delay_lock_checkbox_box, PasscodeManager.getInstance().isLockAfterFiveMins(), delayLockCheckedListener);
        	ViewHelper.setOnClick(this, R.id.change_passcode_layout, changePasscodeClickListener);
        } else {
            showOnlyPasscodeCheckbox();
        }
        // Runs in both branches, so the passcode toggle always reflects whether a passcode exists,
        // and its change listener is handed over together with the value.
        ViewHelper.setCheckedWithListener(this, R.id.passcode_checkbox_layout, R.id.passcode_checkbox_box, PasscodeManager.getInstance().isPasscodeSet(), passcodeCheckedListener);

    }

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_setting_passcode_lock;
	}

	/**
	 * INVISIBLE hides the two rows but keeps their layout space. PasscodeCheckedListener also
	 * calls this right after it clears the passcode.
	 */
	final void showOnlyPasscodeCheckbox()
	{
		passcodeCheckboxLayout.setVisibility(View.VISIBLE);
		changePasscodeLayout.setVisibility(View.INVISIBLE);
		delayLockLayout.setVisibility(View.INVISIBLE);
	}
}
