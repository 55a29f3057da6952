/*
 * Background job that writes each selected contact's chat history to its own file, zips those
 * files into one archive under the backup path, and, if zipping succeeds, posts ShareZipTask to
 * the main thread to offer the zip for sharing.
 */
package com.zalsabex.ui.view.recent.selection;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.item.ClubItem;
import com.zalsabex.ui.view.contact.item.ContactItem;
import com.zalsabex.ui.view.contact.item.GroupItem;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.loop.MainThread;
import com.veltenex.media.StoragePaths;
import com.veltenex.download.FileCache;
import com.veltenex.util.ChatExporter;
import com.veltenex.util.ResourceHelper;

import java.util.List;

final class ExportChatHistoryTask implements Runnable {
    final BBRecentMultiSelectView owner;
    /**
     * Raw list of ContactItem elements, cast in run.
     */
    final List list;
    
    ExportChatHistoryTask(BBRecentMultiSelectView owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void run() {
        // One slot per selected item; count advances for every item, so an item of another type
        // leaves a null at its index.
        String[] filenames = new String[list.size()];
        
        int count = 0;
        for (ContactItem item : (List<ContactItem>) list) {
            if (item instanceof BuddyItem) {
                BBUserInfo user = ((BuddyItem) item).getBuddyInfo().getUserInfo();
                filenames[count] = ChatExporter.exportChatHistory(user.getUserId().intValue(), user.getDisplayName());
            } else if (item instanceof GroupItem) {
                DiscussionHolder group = ((GroupItem) item).getGroup();
                filenames[count] = ChatExporter.exportDiscussionHistory(group.getDiscussionIdValue(), group.getDisplayTitle());
            } else if (item instanceof ClubItem) {
                BTClubInfo clubInfo = ((ClubItem) item).getClub();
                // Clubs are exported from a list of all their chats, while buddies and discussions
                // are exported by id and name.
                filenames[count] = ChatExporter.exportChatHistoryList(clubInfo.getClubId(), clubInfo.getName(), clubInfo.getAllChats());
            }
            count++;
        }

        // Archive name is the app name in brackets, a space, the chat-history text and .zip.
        final String embed = "[" + ResourceHelper.getString(R.string.title_app_name) + "] "
                + ResourceHelper.getString(R.string.text_chat_history) + ".zip";

        // The backup path for that name becomes both the zip target and the attachment path.
        String exportLocation = StoragePaths.getInstance().getBackupPath(embed);
        boolean result = FileCache.getInstance().zipFiles(filenames, exportLocation);

        // If zipping fails, nothing is posted and no share chooser appears.
        if (result) {
            final String emailTarget = exportLocation;
            final String emailSubject = embed;
            MainThread.getInstance().post(new ShareZipTask(this, emailTarget, emailSubject));
        }
    }
}
