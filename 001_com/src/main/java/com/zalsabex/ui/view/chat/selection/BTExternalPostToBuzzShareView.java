/*
 * Invisible share view for external posts to buzz, with a transparent background, a hidden action
 * bar and an empty LinearLayout as content. It owns a ChatSender in buzz mode. While its
 * notifications are installed, it listens to the post-share-done event. onDone, reached through
 * ShareCallback, defers the follow-up work to a PostShareRunnable on the view's queue.
 */
package com.zalsabex.ui.view.chat.selection;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.selection.share.ShareCallback;
import com.zalsabex.ui.view.chat.share.ChatSendMode;
import com.zalsabex.ui.view.chat.share.ChatSender;
import com.veltenex.event.Listener;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.util.ResourceHelper;

public class BTExternalPostToBuzzShareView extends BBBaseActionView implements ShareCallback
{
    private Listener listener = new PostShareFinishListener(this);
    ChatSender sharingController;
    
    public BTExternalPostToBuzzShareView(final Context context)
    {
        super(context);
        setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_color_transparent));
        sharingController = new ChatSender(this, ChatSendMode.SEND_TO_BUZZ);
        m_actionBar.setVisibility(GONE);
    }
    
    @Override
    protected int _getContentViewId()
    {
        return 0;
    }
    
    @Override
    protected View _createContentView(Context context)
    {
        return new LinearLayout(context);
    }
    
    @Override
    public final void onDone()
    {
        // post queues the runnable on the view's message queue, so onDone returns before the
        // runnable runs.
        post(new PostShareRunnable(this));
    }
    
    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        ChatEvents.getInstance().getPostShareDone().removeListener(listener);
    }
    
    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        // The same listener object is removed in onFreeBBNotification, so each install is matched
        // by one removal.
        ChatEvents.getInstance().getPostShareDone().addListener(listener);
    }
}
