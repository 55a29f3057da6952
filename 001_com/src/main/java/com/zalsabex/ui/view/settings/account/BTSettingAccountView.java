/*
 * Account settings screen with entries for the phone number, the Facebook link and the password.
 * onViewInit wires each entry to its click listener once. onShowView refreshes the labels every
 * time the view is shown: the Facebook entry from the stored binding, the password entry from a
 * PasswordManager spot, and the phone number from MyUserInfoManager.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.AccountBindingManager;
import com.zalsabex.contact.PasswordManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BTSettingAccountView extends BBBaseCloseActionView {

	private CancelableRunnable facebookListener = new AccountStatusTask(this);
	
	public BTSettingAccountView(Context context) {
		super(context);
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_setting_account;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		setCaption(ResourceHelper.getString(R.string.caption_account));
		ViewHelper.setVisibility(this, R.id.setting_facebook_cell, View.VISIBLE);
		findViewById(R.id.contact_container).setOnClickListener(new LinkPhoneNumberClickListener(this));
		findViewById(R.id.setting_facebook_cell).setOnClickListener(new LinkFacebookClickListener(this));
		ViewHelper.setOnClick(this, R.id.setting_zalsabex_password, new LinkPasswordClickListener(this));
	}

	@Override
	public void onShowView() {
		super.onShowView();
		
		BBMyAccountBindingInfo info = AccountBindingManager.getInstance().loadInfo("facebook");
		TextView text = (TextView) this.findViewById(R.id.facebookUserName);
		// Only a binding with status 1 counts as linked; a missing binding or any other status
		// shows the not-set label.
		if (info != null && info.getBindStatus() == 1) {
			text.setText(R.string.label_account_linked);
		} else {
			text.setText(R.string.label_not_set);
		}
		
		TextView tx = (TextView) this.findViewById(R.id.password_not_set);
		TextView passwordText = (TextView) this.findViewById(R.id.label_zalsabex_password);
		// While the "pw_change_spot" spot reports cleared, the password row shows the not-set
		// label and a small new icon on the right with 5 dp padding. Otherwise both are removed,
		// since onShowView can run again on the same view.
		if (PasswordManager.getInstance().isSpotCleared("pw_change_spot")) {
			Drawable newIcon = ResourceHelper.getDrawable(R.drawable.icon_new_small);
			tx.setText(ResourceHelper.getString(R.string.label_not_set));
			passwordText.setCompoundDrawablesWithIntrinsicBounds(null, null, newIcon, null);
			DisplayUtil.init();
			passwordText.setCompoundDrawablePadding(DisplayUtil.dp(5));
		}
		else {
			tx.setText("");
			passwordText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
		ViewHelper.setText2(this, R.id.phone_number, MyUserInfoManager.getPhoneKey());
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		facebookListener.cancelRunnable();
	}
}
