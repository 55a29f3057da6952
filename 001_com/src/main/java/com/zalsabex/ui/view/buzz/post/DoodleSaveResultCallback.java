/*
 * Handles the outcome of saving a doodle. On success it returns the saved file id to the caller
 * with RESULT_OK and closes the screen; on failure it shows an error toast.
 */
package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.ActivityResultCallback;

final class DoodleSaveResultCallback implements ActivityResultCallback
{

    BTDoodleView view;

    DoodleSaveResultCallback(BTDoodleView v)
    {
        view = v;
    }

    @Override
    public final void run(int resultCode, Object data)
    {
        // _hideOp runs first, whatever the result code.
        view._hideOp();
        // Success here is code 0, while the result passed back is RESULT_OK.
        if (resultCode == 0)
        {
            String fileId = (String) data;
            Intent result = new Intent();
            // The caller reads the saved id under the doodle_file_id key.
            result.putExtra("doodle_file_id", fileId);
            view.getActivity().setResult(Activity.RESULT_OK, result);
            view.getActivity().finish();
        }
        else
        {
            ToastManager.getInstance().showToastWithLogRes(R.string.alert_doodle_error);
        }
    }
}
