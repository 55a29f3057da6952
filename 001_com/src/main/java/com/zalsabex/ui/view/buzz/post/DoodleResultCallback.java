/*
 * Loads a picked image as the doodle background once an activity result arrives, turning the
 * returned string into a Uri.
 */
package com.zalsabex.ui.view.buzz.post;

import android.net.Uri;

import com.veltenex.ui.base.ActivityResultCallback;

final class DoodleResultCallback implements ActivityResultCallback
{

    BTDoodleActivity activity;

    DoodleResultCallback(BTDoodleActivity act)
    {
        activity = act;
    }

    @Override
    public final void run(int code, Object data)
    {
        // For code 289 the data is cast straight to String; for any other code it is used only
        // when it already is a String, and is ignored otherwise.
        if (code == 289)
        {
            String imagPath = (String) data;
            // The background is loaded only when the activity's doodle view exists.
            if (activity.doodleView != null)
            {
                Uri uri = Uri.parse(imagPath);
                activity.doodleView.loadBackgroundImage(uri);
            }
        }
        else if (data instanceof String)
        {
            Uri uri = Uri.parse((String) data);
            if (activity.doodleView != null)
            {
                activity.doodleView.loadBackgroundImage(uri);
            }
        }
    }
}
