/*
 * Handles the reply to a bind request from the number-entry step, which arrives as an Integer
 * error code on the auth-error event. Every branch first hides the progress overlay and cancels
 * the pending timeout. Code 10 records the SMS time and moves to the validate step with the stored
 * E.164 number and forceBind. Code 19 asks through a popup whether to replace the existing
 * binding, and any other code shows a no-response toast.
 */
package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.SecurityManager;
import com.veltenex.event.Listener;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.control.ConfirmBoxPopup;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

final class BindErrorListener
        implements Listener
{
    final BTSetPhoneNumberView view;

    BindErrorListener(BTSetPhoneNumberView setPhoneView)
    {
        view = setPhoneView;
    }

    @Override
    public final void fire(Object obj)
    {
        // The event object must be a non-null Integer, or the cast and unboxing throw.
        int errorCode = ((Integer)obj).intValue();
        AppLog.debug((new StringBuilder("onAccountBindResponse : with error code ")).append(errorCode).toString());
        if(errorCode == 10)
        {
            view._hideOp();
            view.timeoutTask.cancelRunnable();
            SecurityManager.getInstance().storeLastSmsTime();
            ((BTLinkPhoneNumberActivity)view.getActivity()).showValidateView(view.e164Number, view.forceBind);
            return;
        }
        if(errorCode == 19)
        {
            view._hideOp();
            view.timeoutTask.cancelRunnable();
            ConfirmBoxPopup popup = new ConfirmBoxPopup(view.getContext(), ResourceHelper.getString(R.string.hud_remove_existing_account));
            popup.setCallback(new ChangeNumberPopupCallback(view, popup));
            popup.showAtCenter(view);
            return;
        } else
        {
            view._hideOp();
            view.timeoutTask.cancelRunnable();
            ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
            return;
        }
    }
}
