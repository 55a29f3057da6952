/*
 * Turns the public-account picker's answer into this picker's result. When the first argument
 * equals RESULT_OK and the returned intent holds a service id under selection_result, the host
 * activity finishes with RESULT_OK and that id under uidKey.
 */
package com.zalsabex.ui.view.buddy.selection;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.ActivityResultCallback;

final class SelectionResultCallback implements ActivityResultCallback
{
    final BuddySelectListController controller;
    
    SelectionResultCallback(BuddySelectListController controller)
    {
        this.controller = controller;
    }

	@Override
	public final void run(int request, Object data)
	{
		if(request != Activity.RESULT_OK)
		{
			return;
		}
		
		Intent intent = (Intent)data;
		// -1 is the default when the extra is absent; in that case the picker stays open.
		int serviceId = intent.getIntExtra("selection_result", -1);
		if(serviceId != -1)
		{
			Activity activity = controller._getHostView().getActivity();
            Intent resultIntent = new Intent();
            resultIntent.putExtra(BTBuddySelectActivity.uidKey, serviceId);
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
		}
	}
}
