/*
 * Handles the result for request code 1202 registered by BTBuzzView. On RESULT_OK with a non-empty
 * doodle_file_id extra, it opens BTBuzzPostActivity with post_type 4 and that id. Any other result
 * code, a null intent, or a missing or empty extra does nothing.
 */
package com.zalsabex.ui.view.buzz;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.ui.base.ActivityResultCallback;

final class DoodlePostResultCallback
implements ActivityResultCallback
{
    DoodlePostResultCallback(BTBuzzView buzz)
    {
        buzzView = buzz;
    }

    @Override
    public final void run(final int resultCode, Object parameter)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            Intent data = (Intent) parameter;
            if (data != null)
            {
                if (data.hasExtra("doodle_file_id"))
                {
                    String doodle = data.getStringExtra("doodle_file_id");
                
                    if (!TextUtils.isEmpty(doodle))
                    {
                        // The extra is passed on under the same doodle_file_id key, and the post
                        // screen starts from the view's activity.
                        Intent gotoPost = new Intent (buzzView.getActivity(), BTBuzzPostActivity.class);
                        gotoPost.putExtra("post_type", 4);
                        gotoPost.putExtra("doodle_file_id", doodle);
                        buzzView.getActivity().startActivity(gotoPost);
                    }
                }
            }
        }
    }
    
    final BTBuzzView buzzView;
}
