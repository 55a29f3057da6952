/*
 * Video call view that reacts to four events from the chat event hub through listener objects
 * built in the constructor. onInstallBBNotification subscribes them and onFreeBBNotification
 * removes the same instances, so the fields must keep the exact objects that were added. The
 * speed-update event sets the caption text, the call-state listener ends the current voice call,
 * and the other two take no action.
 */
package com.zalsabex.ui.view.calling.video;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.Listener;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTCallingVideoView extends BBBaseCloseActionView
{
    private Listener idleListener;
    private Listener placeholderListener;
    /**
     * readyListener is the listener registered on the call-state event, and stateListener is the
     * one on the speed update.
     */
    private Listener readyListener;
    private Listener stateListener;
    /**
     * Package-visible so CallStateEventListener can compare it with the event's user id.
     */
    int userId;

    public BTCallingVideoView(Context context, int i)
    {
        super(context);
        placeholderListener = new PlaceholderEventListener(this);
        idleListener = new IdleEventListener(this);
        readyListener = new CallStateEventListener(this);
        stateListener = new CaptionEventListener(this);
        userId = i;
    }

    protected int _getContentViewId()
    {
        return R.layout.bt_video_call;
    }

    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        ChatEvents.getInstance().videoCallEvents.placeholderEvent().removeListener(placeholderListener);
        ChatEvents.getInstance().videoCallEvents.idleEvent().removeListener(idleListener);
        ChatEvents.getInstance().videoCallEvents.callStateEvent().removeListener(readyListener);
        ChatEvents.getInstance().getUpdateVideoSpeed().removeListener(stateListener);
    }

    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        ChatEvents.getInstance().getUpdateVideoSpeed().addListener(stateListener);
        ChatEvents.getInstance().videoCallEvents.placeholderEvent().addListener(placeholderListener);
        ChatEvents.getInstance().videoCallEvents.idleEvent().addListener(idleListener);
        ChatEvents.getInstance().videoCallEvents.callStateEvent().addListener(readyListener);
    }
}
