/*
 * Fires when sharing completes: a CountedFlag payload is returned to the calling activity as a
 * RESULT_OK intent with "Error" set to 0 and "Result" set to the flag's count, and then the
 * activity finishes; any other payload, including null, is ignored.
 */
package com.zalsabex.ui.view.chat.selection;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.event.Listener;
import com.veltenex.model.CountedFlag;

final class GameShareResultListener implements Listener {
	final BTExternalGameToBuzzShareView view;
	GameShareResultListener(BTExternalGameToBuzzShareView view) {
		this.view = view;
	}
	
	@Override
	public final void fire(final Object data) {
        if(data!=null && data instanceof CountedFlag) {
            CountedFlag cf = (CountedFlag) data;

            Intent intent = new Intent();
            intent.putExtra("Error", 0);
            intent.putExtra("Result", cf.count);
            view.getActivity().setResult(Activity.RESULT_OK, intent);
            view.getActivity().finish();
        }
	}
}
