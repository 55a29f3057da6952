/*
 * Turns a successful doodle result into a post: the returned "doodle_file_id" is passed to the
 * post screen with post_type 4.
 */
package com.zalsabex.ui.view.buzz.timeline;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.ui.base.ActivityResultCallback;

final class DoodlePostResultHandler implements ActivityResultCallback
{
    final BTBuzzTimeLineView view;
    
    DoodlePostResultHandler(BTBuzzTimeLineView acty)
    {
        view = acty;
    }

    @Override
    public final void run(int resultCode, Object data)
    {
        // Nothing is started if the result is not RESULT_OK, the intent is null, or the id extra
        // is missing or empty.
        if(resultCode == Activity.RESULT_OK)
        {
            Intent callbackData = (Intent)data;
            if(callbackData != null)
            {
                if(callbackData.hasExtra("doodle_file_id"))
                {
                    String fileId = callbackData.getStringExtra("doodle_file_id");
                    if(!TextUtils.isEmpty(fileId))
                    {
                        // The post screen is launched from the view's activity, with the same
                        // extra key it was given.
                        Intent intent = new Intent(view.getActivity(), BTBuzzPostActivity.class);
                        intent.putExtra("post_type", 4);
                        intent.putExtra("doodle_file_id", fileId);
                        view.getActivity().startActivity(intent);
                    }
                }
            }
        }
    }
}
