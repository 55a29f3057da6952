/*
 * Screen for a video call with one user. start passes the user id as an int extra, and onCreate
 * builds a BTCallingVideoView for that id and uses it as the content. onPause pauses the video
 * call manager, and onDestroy tears down the view before the base class does.
 */
package com.zalsabex.ui.view.calling.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.video.VideoCallManager;

public class BTCallingVideoActivity extends BBBaseActionActivity
{
    /**
     * start and onCreate share this key; both must use it for the id to arrive.
     */
    private static String userIdKey = "userid";
    private BTCallingVideoView videoView;

    public BTCallingVideoActivity()
    {
    }

    public static void start(Context context, int i)
    {
        Intent intent = new Intent(context, BTCallingVideoActivity.class);
        intent.putExtra(userIdKey, i);
        context.startActivity(intent);
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        BTCallingVideoView view = new BTCallingVideoView(this, _getIntParamFromIntent(userIdKey));
        videoView = view;
        setContentView(view);
    }

    protected void onDestroy()
    {
        if (videoView != null)
        {
            // Nulling the field drops the activity's hold on the released view.
            videoView.onDestroy();
            videoView = null;
        }
        super.onDestroy();
    }

    protected void onPause()
    {
        super.onPause();
        VideoCallManager.getInstance().pause();
    }

    protected void onResume()
    {
        super.onResume();
        MainThread.getInstance().postDelayed(new Runnable() {

            public void run()
            {
                // The delayed task currently does nothing
            }
        }, 1000);
    }
}
