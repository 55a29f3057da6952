/*
 * Handles the result for request code 1111 registered by BTBuzzView. On RESULT_OK with a non-empty
 * flash_path extra, it opens BTBuzzPostActivity with post_type 5 and that path. Any other result
 * code, a null intent, or a missing or empty extra does nothing.
 */
package com.zalsabex.ui.view.buzz;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.ui.base.ActivityResultCallback;

final class FlashPostResultCallback
implements ActivityResultCallback
{
    FlashPostResultCallback(BTBuzzView buzz)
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
                if (data.hasExtra("flash_path"))
                {
                    String path = data.getStringExtra("flash_path");
                
                    if (!TextUtils.isEmpty(path))
                    {
                        // The path is passed on under the same flash_path key, and the post screen
                        // starts from the view's activity.
                        Intent gotoPost = new Intent (buzzView.getActivity(), BTBuzzPostActivity.class);
                        gotoPost.putExtra("post_type", 5);
                        gotoPost.putExtra("flash_path", path);
                        buzzView.getActivity().startActivity(gotoPost);
                    }
                }
            }
        }
    }
    
    final BTBuzzView buzzView;
}
