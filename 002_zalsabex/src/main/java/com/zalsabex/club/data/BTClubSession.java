package com.zalsabex.club.data;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.ChatStore;
import com.veltenex.chat.ChatStoreProvider;
import com.veltenex.manager.CounterStore;
import com.veltenex.data.chat.ImageCacheManager;
import com.veltenex.media.RecentChatManager;
import com.veltenex.data.BundleSource;
import com.veltenex.media.ChatImageInfo;
import com.veltenex.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Chat session for one club. Keeps an in-memory list of loaded messages sorted by display order,
 * with the oldest first, and passes deletes and unread counts to the database and counter stores.
 */
public class BTClubSession extends ChatStore
{
    private List<ChatItem> mChatList;
    private BTClubInfo mClub;

    public BTClubSession(int clubId)
    {
        mClub = new BTClubInfo(clubId);
        mChatList = new ArrayList<ChatItem>();
    }

    @Override
    public long getId()
    {
        return mClub.getClubId();
    }

    @Override
    public String getKey()
    {
        return ChatStoreProvider.getClubKey(mClub.getClubId());
    }

    @Override
    public String getName()
    {
        return mClub.getName();
    }

    public long getAvatarId()
    {
        return mClub.getIcon();
    }

    @Override
    public boolean isMuted()
    {
        return !mClub.isMyNotificationOn();
    }

    public boolean isMySession()
    {
        return mClub.isMemberMe();
    }

    @Override
    public boolean isInSilentMode()
    {
        return mClub.isSilentMode();
    }

    public List<ChatItem> getChats()
    {
        List<ChatItem> chats = new ArrayList<ChatItem>();
        chats.addAll(mChatList);
        return chats;
    }

    @Override
    public void addChat(ChatItem item)
    {
        // An item that is already in the list is replaced where it sits and is not moved. A new
        // item goes before the first entry with a strictly greater display order, so items with
        // the same order keep the order they arrived in.
        int index = mChatList.indexOf(item);
        if (index == -1)
        {
            int i;
            for (i=0; i<mChatList.size(); ++i)
            {
                int order = mChatList.get(i).getDisplayOrder();
                if (order > item.getDisplayOrder())
                {
                    break;
                }
            }
            // -1 means append at the end
            if (i == mChatList.size())
            {
                i = -1;
            }

            final int position = (i == -1) ? -1 : i;

            Logger.d("add chat, msgId=" + item.getMsgId() + ", pos=" + position + ", needReq=" + item.isNeedRequest() + ", clubId=" + getId(), new Object[0]);
            // Index -1 stands for append, so it is turned into the list size before the insert.
            mChatList.add(i == -1 ? mChatList.size() : i, item);
        }
        else
        {
            Logger.d("update chat, msgId=" + item.getMsgId() + ", needReq=" + item.isNeedRequest() + ", clubId=" + getId(), new Object[0]);
            mChatList.set(index, item);
        }

        StringBuilder builder = new StringBuilder();
        Iterator<ChatItem> it = mChatList.iterator();
        while (it.hasNext())
        {
            builder.append(it.next().getMsgId() + ", ");
        }
        Logger.d("MsgId in session=" + builder.toString(), new Object[0]);


        // update recent
        if (item.getState() != 8)
        {
            RecentChatManager.getInstance().updateRecentChat(item.getId(), item, true);
        }
    }

    @Override
    public void delete(long msgId)
    {
        // The image files are deleted only when the database row exists, has type 1 and has a
        // metatag starting with "img". Messages that were only in memory just leave the list.
        DBClubChatInfo msg = DatabaseManager.getInstance().getClubChatInfoDao().queryClubChatItem(mClub.getClubId(), msgId);
        if ((msg != null) && (msg.getType() == 1))
        {
            if (msg.getMetatag().startsWith("img"))
            {
                BundleSource bundle = BTCContentParser.getInstance().parseImage(msg.getContent(), msg.getSubMetaTag());
                ImageCacheManager.getInstance().deleteThumb(bundle.getThumb());
                ImageCacheManager.getInstance().deleteImage(bundle.getImage());
            }
        }

        if (msg != null)
        {
            DatabaseManager.getInstance().getClubChatInfoDao().remove(msg.getMsgid());
        }

        int index = -1;
        int i = 0;
        Iterator<ChatItem> it = mChatList.iterator();
        while (it.hasNext())
        {
            ChatItem item = it.next();
            if (item.getMsgId() == msgId)
            {
                index = i;
                break;
            }
            ++i;
        }
        if (index != -1)
        {
            mChatList.remove(index);
        }


        // update recent
        RecentChatManager.getInstance().removeRecentChat(this.getKey());

        // find new one
        DBClubChatInfo newChat = DatabaseManager.getInstance().getClubChatInfoDao().queryLast(mClub.getClubId());
        if (newChat != null)
        {
            // A last message with user id 0 is passed with the flag set to true.
            RecentChatManager.getInstance().updateRecentChat(newChat.getClubid(), new BTClubChatItem(newChat), newChat.getUserId() == 0);
        }
    }

    @Override
    public void deleteAll()
    {
        // Rows are only marked as deleted here, not removed, and no image files are touched.
        DatabaseManager.getInstance().getClubChatInfoDao().markAsDelete(mClub.getClubId());

        // clear data cache
        mChatList.clear();

        // update recent
        RecentChatManager.getInstance().removeRecentChat(this.getKey());
    }

    /**
     * Returns only image messages that are not whispers and whose content parses to a bundle.
     * Every other row is skipped without notice.
     */
    public List<ChatImageInfo> loadAllImages()
    {
        List<DBClubChatInfo> chatList = DatabaseManager.getInstance().getClubChatInfoDao().queryAllImages(mClub.getClubId());
        List<ChatImageInfo> imageList = new ArrayList<ChatImageInfo>();
        if (chatList != null)
        {
            for (DBClubChatInfo chat : chatList)
            {
                BTClubChatItem item = new BTClubChatItem(chat);
                if (chat.isImageChat() && !chat.isWhisperType())
                {
                    BundleSource bundle = BTCContentParser.getInstance().parseImage(chat.getContent(), chat.getSubMetaTag());
                    if (bundle != null)
                    {
                        ChatImageInfo image = new ChatImageInfo();
                        image.setImage(bundle.getImage());
                        image.setSessionKey(getKey());
                        image.setCreateTime(item.getCreateTime());
                        image.setThumb(bundle.getThumb());
                        image.setSubMetaTag(item.getSubMetaTag());
                        imageList.add(image);
                    }
                }
            }
        }

        return imageList;
    }

    /**
     * Loads up to count older messages into the front of the list. An empty list queries from the
     * newest, using -1 for both the order and the time. Otherwise it pages back from the first
     * item's display order and create time.
     */
    public void loadMore(int count)
    {
        List<DBClubChatInfo> chatList = null;
        ClubChatInfoDao dao = DatabaseManager.getInstance().getClubChatInfoDao();

        if (mChatList.isEmpty())
        {
            chatList = dao.queryMoreChatHistory(mClub.getClubId(), -1, -1L, count);
        }
        else
        {
            ChatItem item = mChatList.get(0);
            chatList = dao.queryMoreChatHistory(mClub.getClubId(), item.getDisplayOrder(), item.getCreateTime(), count);
        }

        if (!(chatList == null || chatList.isEmpty()))
        {
            for (DBClubChatInfo chat : chatList)
            {
                // reset timeout status
                if (chat.isInSendingState() && chat.isExpiry())
                {
                    chat.setState(3);
                    dao.save(chat);
                }
                // Each row is inserted at index 0. The query must return rows newest first for the
                // list to stay oldest first.
                mChatList.add(0, new BTClubChatItem(chat));
            }
        }
    }

    public void clearCache()
    {
        mChatList.clear();
    }

    @Override
    public boolean contains(long msgId)
    {
        // Checks the database by message id only, not the in-memory list and not this club.
        return DatabaseManager.getInstance().getClubChatInfoDao().isExists(msgId);
    }

    public int getUnread()
    {
        return CounterStore.getInstance().getCount(getUnreadKey());
    }

    public void resetUnread()
    {
        CounterStore.getInstance().resetCount(getUnreadKey());
    }

    @Override
    public void increaseUnread()
    {
        CounterStore.getInstance().increaseCount(getUnreadKey());
    }

    public void increaseUnread(int count)
    {
        CounterStore.getInstance().increaseCountBy(getUnreadKey(), count);
    }

    private String getUnreadKey()
    {
        // The counter key depends on the club id alone, for example "club.42", so every session
        // object for that club shares one count.
        return "club." + this.getId();
    }

    public void reload()
    {
        // Reloads the club metadata from a fresh BTClubInfo. Loaded messages stay as they are.
        mClub = new BTClubInfo(mClub.getClubId());
    }
}
