/*
 * Feeds picked media into the post view. Several URIs arrive as a list of strings, and a single
 * one arrives as a plain string. In both cases a loading indicator is shown first and each URI
 * goes to onMediaResult, whose boolean marks the last item of the batch.
 */
package com.zalsabex.ui.view.buzz.post;

import android.net.Uri;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;

final class ImageSelectCallback implements ActivityResultCallback {
    final BTBuzzPostActivity activity;

    ImageSelectCallback(BTBuzzPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(int resultCode, Object data) {
        // 290: several images were picked at once
        if (resultCode == 290) {
            ArrayList<String> array = (ArrayList)data;
            // An empty list shows no loading indicator and makes no call.
            if ((activity.postView != null) && (array.size() > 0)) {
                activity.postView._displayOp(ResourceHelper.getString(R.string.loading), false);
                for (int i = 0; i < array.size(); ++i) {
                    // With three strings the flags are false, false, true, since only i == 2
                    // equals size - 1.
                    activity.postView.onMediaResult(
                        Uri.parse(array.get(i)), i == (array.size() - 1)
                    );
                }
            }
            return;
        }

        // For other result codes, data of any type other than String, including null, is ignored.
        if (data instanceof String) {
            Uri fileUri = Uri.parse((String) data);
            if (activity.postView != null) {
                activity.postView._displayOp(ResourceHelper.getString(R.string.loading), false);
                activity.postView.onMediaResult(fileUri, true);
            }
        }
    }
}
