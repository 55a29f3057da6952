/*
 * Finishes the SMS-code step when the bus reports a successful mobile bind. Only a RequestEvent
 * tagged mobile with action BIND is handled; every other event is ignored. On a match it stores
 * the number as the account and marks any saved mobile binding record with status 1. It then
 * cancels the validate timeout and returns the activity to the link view.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.AccountBindingManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.BindAction;
import com.veltenex.event.bus.message.RequestEvent;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;

final class BindResultListener extends MainThreadSubscriber
{
    final BTPhoneValidateView view;

    BindResultListener(BTPhoneValidateView validateView)
    {
        this.view = validateView;
    }

    @Override
    public final void onEvent(BusEvent busEvent)
    {
        RequestEvent requestEvent;
        if(busEvent instanceof RequestEvent)
        {
            if((requestEvent = (RequestEvent)busEvent).tag.equals("mobile") && requestEvent.action == BindAction.BIND)
            {
                ToastManager.getInstance().showToastRes(R.string.hud_change_mobile_success);
                this.view._hideOp();
                // The saved number is the one handed to the validate view, which is the E.164
                // number passed on from the entry step.
                MyUserInfoManager.getInstance().setAccount2(this.view.phoneNumber);
                MyUserInfoManager.getInstance().saveMyInfo();
                BBMyAccountBindingInfo myAccountBindingInfo;
                // If no mobile record is stored, no binding info is written.
                if((myAccountBindingInfo = AccountBindingManager.getInstance().loadInfo("mobile")) != null)
                {
                    myAccountBindingInfo.setBindStatus(1);
                    AccountBindingManager.getInstance().saveInfo(myAccountBindingInfo);
                }
                this.view.timeoutTask.cancelRunnable();
                ((BTLinkPhoneNumberActivity)this.view.getActivity()).showLinkView();
                AppLog.debug((new StringBuilder("onAccountBindResponse : success with bind status ")).append(requestEvent.mRequestId.toString()).toString());
            }
        }
    }
}
