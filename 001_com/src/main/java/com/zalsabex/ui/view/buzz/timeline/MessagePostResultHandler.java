/*
 * Handles the result of the plugin request. A successful result with non-empty "message_text"
 * opens the post screen with post_type 6 and that text.
 */
package com.zalsabex.ui.view.buzz.timeline;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.ui.base.ActivityResultCallback;

final class MessagePostResultHandler implements ActivityResultCallback
{
    final BTBuzzTimeLineView view;

    MessagePostResultHandler(BTBuzzTimeLineView acty)
    {
        view = acty;
    }

    @Override
    public final void run(int resultCode, Object result)
    {
        // Nothing is started if the result is not RESULT_OK, the intent is null, or the text extra
        // is missing or empty.
        if(resultCode == Activity.RESULT_OK)
        {
            Intent callbackData = (Intent) result;
            if(callbackData != null && callbackData.hasExtra("message_text"))
            {
                String text = callbackData.getStringExtra("message_text");
                if(!TextUtils.isEmpty(text))
                {
                    Intent intent = new Intent(view.getActivity(), BTBuzzPostActivity.class);
                    intent.putExtra("post_type", 6);
                    intent.putExtra("message_text", text);
                    view.getActivity().startActivity(intent);
                }
            }
        }
    }
}
