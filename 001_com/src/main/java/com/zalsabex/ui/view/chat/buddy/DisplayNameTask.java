/*
 * Looks up the buddy's display name and exports the chat history under that name. It then posts a
 * DisplayNameDialogTask to the main thread with the returned file and the name, so the file can be
 * shared there.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.loop.MainThread;
import com.veltenex.media.UserInfoManager;
import com.veltenex.util.ChatExporter;

final class DisplayNameTask implements Runnable {

    DisplayNameTask(LoadingClickListener owner1) {
        owner = owner1;
    }

    final LoadingClickListener owner;

    @Override
    public final void run() {
        final String displayName = UserInfoManager.getInstance().getUserInfo(owner.configView.userId).getDisplayName();
        final String fileName = ChatExporter.exportChatHistory(owner.configView.userId, displayName);
        MainThread.getInstance().post(new DisplayNameDialogTask(this, fileName, displayName));
    }
}
