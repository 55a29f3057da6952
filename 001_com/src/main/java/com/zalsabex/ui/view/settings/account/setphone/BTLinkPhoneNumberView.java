/*
 * Shows the stored phone key under a link-phone caption and offers an unbind action. Each time the
 * view is shown, it builds a fresh confirm popup wired to UnbindPopupCallback. The button opens
 * that popup through ShowUnbindPopupListener, which relies on onShowView having created it first.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmBoxPopup;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BTLinkPhoneNumberView extends BBBaseCloseActionView
{
    ConfirmBoxCallback unbindCallback = new UnbindPopupCallback(this);

    ConfirmBoxPopup unbindPopup;

    public BTLinkPhoneNumberView(Context context)
    {
        super(context);
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_link_phone_number;
    }

    @Override
    public void onViewInit()
    {
        setCaption(ResourceHelper.getString(R.string.label_link_phone_number_caption));
        ViewHelper.setText2(m_contentView, R.id.phone_number, MyUserInfoManager.getPhoneKey());
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
        // A new popup replaces the old one on every show, so the button always opens the latest
        // instance.
        unbindPopup = new ConfirmBoxPopup(this.getContext(), ResourceHelper.getString(R.string.label_unbind_mobile_number));
        unbindPopup.setIcon(R.drawable.unlink_phone_icon);
        unbindPopup.setCallback(unbindCallback);
        ViewHelper.setOnClick(m_contentView, R.id.button, new ShowUnbindPopupListener(this));
    }
}
