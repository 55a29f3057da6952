/*
 * Handles the plugin screen's result: a non-empty message_text extra opens the post composer with
 * that text and closes the detail screen.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.content.Intent;
import android.text.TextUtils;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.ui.base.ActivityResultCallback;

final class PluginResultCallback implements ActivityResultCallback {

    PluginResultCallback(final PluginActivityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run(int resultCode, Object data) {
        Intent resultData = (Intent) data;
        // A null intent, a missing extra or an empty string leaves the detail screen as it is, and
        // resultCode is never checked.
        if (resultData != null
                && resultData.hasExtra("message_text")) {
            String message = resultData
                    .getStringExtra("message_text");
            if (!TextUtils.isEmpty(message)) {
                Intent intent = new Intent(listener.view.getActivity(),
                        BTBuzzPostActivity.class);
                intent.putExtra("post_type", 6);
                intent.putExtra("message_text", message);
                listener.view.getActivity().startActivity(intent);
                // The detail screen closes only after the composer activity has been started.
                listener.view.finishActivity();
            }
        }
    }

    final PluginActivityClickListener listener;
}
