/*
 * Handles "request_user_error" bus events for BTFindByIdView: it hides the wait indicator and, if
 * a search is pending, cancels its timeout and shows a toast chosen by the error code.
 */
package com.zalsabex.ui.view.buddy.add.beetalkid;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainLoop;
import com.veltenex.util.ResourceHelper;

final class RequestErrorListener extends MainThreadSubscriber {

	final BTFindByIdView view;
	
	RequestErrorListener(BTFindByIdView view) {
		this.view = view;
	}

	@Override
	public final void onEvent(BusEvent event) {
        if (event == null) return;
        // The indicator is hidden even when no search is pending.
        this.view._hideOp();
        if (this.view.searchRequest != null) {
	        if (this.view.timeoutTask != null) {
	        	MainLoop.getInstance().removeCallback(this.view.timeoutTask);
	        }
	        
	        String errorMessage;
	        // event.data must be an Integer. Code 1 gives the "user id does not exist" message and
	        // any other code gives the unspecified-error text.
	        int errorCode = (Integer) event.data;
	        switch (errorCode)
	        {
	            case 1:
	                errorMessage = String.format(ResourceHelper.getString(R.string.s_does_not_exists), ResourceHelper.getString(R.string.label_user_id));
	                break;
	            default:
	                errorMessage = ResourceHelper.getString(R.string.unspecified_error);
	        }
	        
	        ToastManager.getInstance().showToast(errorMessage);
        }
    }

}
