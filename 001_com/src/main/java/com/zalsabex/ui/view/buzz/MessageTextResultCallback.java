/*
 * Handles the result for the plugin request code registered by BTBuzzView. On RESULT_OK with a
 * non-empty message_text extra, it opens BTBuzzPostActivity with post_type 6 and that text. Any
 * other result code, a null intent, or a missing or empty extra does nothing.
 */
package com.zalsabex.ui.view.buzz;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.ui.base.ActivityResultCallback;

final class MessageTextResultCallback
implements ActivityResultCallback
{
    MessageTextResultCallback(BTBuzzView buzz)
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
                if (data.hasExtra("message_text"))
                {
                    String message = data.getStringExtra("message_text");

                    if (!TextUtils.isEmpty(message))
                    {
                        // The text is passed on under the same message_text key, and the post
                        // screen starts from the view's activity.
                        Intent gotoPost = new Intent (buzzView.getActivity(), BTBuzzPostActivity.class);
                        gotoPost.putExtra("post_type", 6);
                        gotoPost.putExtra("message_text", message);
                        buzzView.getActivity().startActivity(gotoPost);
                    }
                }
            }
        }
    }

    final BTBuzzView buzzView;
}
