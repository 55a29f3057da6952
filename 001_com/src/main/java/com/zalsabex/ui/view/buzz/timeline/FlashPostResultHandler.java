/*
 * Turns a successful flash result into a post: the returned "flash_path" is passed to the post
 * screen with post_type 5.
 */
package com.zalsabex.ui.view.buzz.timeline;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.ui.base.ActivityResultCallback;

final class FlashPostResultHandler implements ActivityResultCallback
{
    final BTBuzzTimeLineView view;
    
    FlashPostResultHandler(BTBuzzTimeLineView acty)
    {
        view = acty;
    }

    @Override
    public final void run(int resultCode, Object result)
    {
        if(resultCode == Activity.RESULT_OK)
        {
            Intent callbackData = (Intent) result;
            // Nothing is started if the result is not RESULT_OK, the intent is null, or the path
            // extra is missing or empty.
            if(callbackData != null && callbackData.hasExtra("flash_path"))
            {
                // The local is named fileId, but it holds the "flash_path" value, which is
                // forwarded under the same key.
                String fileId = callbackData.getStringExtra("flash_path");
                if(!TextUtils.isEmpty(fileId))
                {
                    Intent intent = new Intent(view.getActivity(), BTBuzzPostActivity.class);
                    intent.putExtra("post_type", 5);
                    intent.putExtra("flash_path", fileId);
                    view.getActivity().startActivity(intent);
                }
            }
        }
    }
}
