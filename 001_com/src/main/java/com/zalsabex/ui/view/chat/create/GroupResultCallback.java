/*
 * Handles the group picker's result, as ClubResultCallback does for clubs. With a group id and no
 * result_back_to_browser flag, it opens that discussion and keeps the forwarding mode. With the
 * flag, it sends the copied link to the group; when nothing is copied, it shows a toast and closes
 * the screen.
 */
package com.zalsabex.ui.view.chat.create;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.share.ChatSendMode;
import com.zalsabex.ui.view.chat.share.ChatSender;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.util.ResourceHelper;

final class GroupResultCallback implements ActivityResultCallback
{
    final BTChatCreateView view;

    GroupResultCallback(BTChatCreateView view)
    {
        this.view = view;
    }

    @Override
    public final void run(int actionCode, Object data)
    {
        Intent intent = (Intent) data;
        long groupID = 0;
        // Anything but RESULT_OK, or no data, is ignored.
        if (intent != null && actionCode == Activity.RESULT_OK)
        {
            if (intent.hasExtra("group_id"))
            {
                // A group id of 0 opens nothing; the id is read as a long, unlike the int club id.
                groupID = intent.getLongExtra("group_id", 0);
                if (!intent.getExtras().getBoolean("result_back_to_browser", false))
                {
                    if (groupID != 0)
                    {
                        BTChatActivity.startDiscussionChat(view.getActivity(), groupID, view.isForwarding);
                    }
                }
                else
                {
                    ClipboardHelper clipboard = ClipboardHelper.getInstance();
                    Object copyContent = clipboard.getCopiedValue();
                    if (copyContent == null)
                    {
                        ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_web_url_fail));
                        view.finishActivity();
                    }
                    else
                    {
                        LinkItem link = (LinkItem) copyContent;
                        // Stored on the view like the other link sends; DiscussionSendCallback
                        // posts the link and any text to this group, then closes the screen.
                        view.sendTask = new ChatSender(view, ChatSendMode.SEND_TO_CHAT);
                        view.sendTask.sendLink(link, new DiscussionSendCallback(this, groupID, link));
                    }
                }
            }
        }
    }
}
