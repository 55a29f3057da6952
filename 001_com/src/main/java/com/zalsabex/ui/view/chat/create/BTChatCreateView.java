/*
 * Buddy multi-select screen that starts a one-to-one chat, creates a group discussion, or forwards
 * a copied link. confirmSelection decides by how many buddies are selected, after adding back any
 * excluded ones. onViewInit shows the import-group and import-club buttons and registers the
 * result callbacks those pickers report to. GroupCreatedListener is subscribed to group-list
 * updates between onInstallBBNotification and onFreeBBNotification. sendTask and timeoutTask are
 * shared with the callback classes in this package.
 */
package com.zalsabex.ui.view.chat.create;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.ClubAPI;
import com.zalsabex.club.ui.home.BTClubListSelectActivity;
import com.zalsabex.ui.view.buddy.mselection.BTBuddyMSelectionBaseActionView;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.chat.share.ChatSendMode;
import com.zalsabex.ui.view.chat.share.ChatSender;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.bean.BBDiscussionInfo;
import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.model.RequestId;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.RecentChatManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class BTChatCreateView extends BTBuddyMSelectionBaseActionView
{

    /**
     * Upper bound on discussion size, counting the excluded buddies that confirmSelection adds
     * back.
     */
    private final int maxSelection = 39;
    boolean isForwarding = false;
    private boolean hasExcludeBuddies = false;
    private boolean onlyDiscussions = false;
    boolean backToBrowser = false;
    /**
     * Set by this view and by the group and club result callbacks when a link send starts; cleared
     * in onDestroy.
     */
    ChatSender sendTask;
    TimeoutRunnable timeoutTask;
    private RequestId discussion;
    private MainThreadSubscriber buddyListListener = new GroupCreatedListener(this);

    public BTChatCreateView(Context context, boolean isForwarding, boolean hasExcludeBuddies, boolean onlyDiscussions, boolean backToBrowser)
    {
        super(context);
        this.isForwarding = isForwarding;
        this.hasExcludeBuddies = hasExcludeBuddies;
        this.onlyDiscussions = onlyDiscussions;
        this.backToBrowser = backToBrowser;
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_chat_session_new;
    }

    protected String getCaption()
    {
        return ResourceHelper.getString(R.string.caption_create_chat);
    }

    @Override
    protected final void confirmSelection()
    {
        // An empty selection only shows a toast, even when excluded buddies exist.
        List<BuddyItem> list = buddyModel.getSelectedItems();
        if (list.isEmpty())
        {
            ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_no_buddy_select));
        }
        else
        {
            // Excluded buddies join the selection here. Picking one buddy on a screen started with
            // a buddy therefore gives two, which creates a discussion.
            if (hasExcludeBuddies)
            {
                final ArrayList<Integer> excludeBuddyList = getExcludeBuddyList();
                if (excludeBuddyList != null && excludeBuddyList.size() > 0)
                {
                    for (Integer uid : excludeBuddyList)
                    {
                        list.add(new BuddyItem(BuddyCache.getInstance().getBuddy(uid)));
                    }
                }
            }

            // Two to 39 members create a discussion; more than 39 only shows the size-limit toast.
            if (list.size() > 1)
            {
                if (list.size() <= maxSelection)
                {
                    // create discussion
                    BBDiscussionInfo info = new BBDiscussionInfo();
                    info.setDiscussionId(0);
                    info.setIcon(0);
                    info.setTitle("GROUP");

                    List<Integer> buddyList = new ArrayList<Integer>();
                    for (BuddyItem item : list)
                    {
                        buddyList.add(item.getBuddyInfo().getUserId());
                    }

                    // The confirm button is disabled and a wait message is shown while creation is
                    // pending. The timeout runnable is created once, reused across attempts, and
                    // posted 5000 ms later each time.
                    findViewById(R.id.confirm_btn).setEnabled(false);
                    _displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
                    if (discussion == null)
                    {
                        discussion = new RequestId();
                    }
                    DiscussionSender.getInstance().createDiscussion(info, buddyList);
                    if (timeoutTask == null)
                    {
                        timeoutTask = new TimeoutRunnable(this, (byte) 0);
                    }
                    MainThread.getInstance().postDelayed(timeoutTask, 5000);
                }
                else
                {
                    ToastManager.getInstance().showToastWithLog(getMaxSelectionNumberReachedException());
                }
            }
            else
            {
                // A single buddy in forwarding mode either opens that chat for a result or, when
                // returning to the browser, sends the copied link to it.
                if (isForwarding && !onlyDiscussions)
                {
                    if (!backToBrowser)
                    {
                        int buddyId = list.get(0).getBuddyInfo().getUserId();
                        BTChatActivity.startBuddyChatForResult(getActivity(), buddyId);
                    }
                    else
                    {
                        ArrayList<BuddyItem> buddyList = new ArrayList<BuddyItem>(list);

                        ClipboardHelper clipboard = ClipboardHelper.getInstance();
                        Object copyContent = clipboard.getCopiedValue();
                        if (copyContent != null)
                        {
                            // The copied value is cast to LinkItem, so this path expects the
                            // clipboard to hold a link item.
                            LinkItem link = (LinkItem) copyContent;
                            sendTask = new ChatSender(this, ChatSendMode.SEND_TO_CHAT);
                            sendTask.sendLink(link, new LocalChatSender(this, link, buddyList));
                        }
                        else
                        {
                            ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_web_url_fail));
                            finishActivity();
                        }
                    }
                }
                else
                {
                    // Outside forwarding, one buddy opens a plain chat unless only discussions are
                    // allowed.
                    if (!onlyDiscussions)
                    {
                        int buddyId = list.get(0).getBuddyInfo().getUserId();
                        BTChatActivity.startBuddyChat((Context) getActivity(), (long) buddyId);
                        return;
                    }
                }
                // In discussions-only mode, a single buddy is refused with a toast asking for
                // more.
                if (onlyDiscussions)
                {
                    if (list.size() == 1)
                    {
                        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.label_select_more_buddies));
                    }
                }
            }
        }
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();

        DiscussionInfoManager.getInstance();
        UserDatabase dbHelper = UserDatabase.getInstance();
        // The import-group button stays visible only when group or recent-chat data exists and no
        // buddy is excluded. Its result callback uses request code 1060.
        boolean hasGroups = dbHelper.hasGroupData();
        if (!hasGroups)
        {
            RecentChatManager.getInstance();
            hasGroups = RecentChatManager.hasRecentData();
        }
        if (hasGroups)
        {
            registerActivityForResultCallback(1060, new GroupResultCallback(this));

            if (hasExcludeBuddies)
            {
                ViewHelper.setVisibility(this, R.id.import_group, View.GONE);
            }
            else
            {
                ViewHelper.setOnClickListener(this, R.id.import_group, new GroupListClickListener(this));
            }
        }
        else
        {
            ViewHelper.setVisibility(this, R.id.import_group, View.GONE);
        }

        // The club button follows the same rule, gated on the club list being non-empty.
        if (new ClubAPI().isClubEmpty())
        {
            ViewHelper.setVisibility(this, R.id.import_club, View.GONE);
        }
        else
        {
            registerActivityForResultCallback(BTClubListSelectActivity.REQUEST_CODE, new ClubResultCallback(this));

            if (hasExcludeBuddies)
            {
                ViewHelper.setVisibility(this, R.id.import_club, View.GONE);
            }
            else
            {
                ViewHelper.setOnClickListener(this, R.id.import_club, new ClubListClickListener(this));
            }
        }

        // Registered in every case, under the same request code 77 that
        // BTChatCreateActivity.startForResult uses.
        registerActivityForResultCallback(77, new ShareResultCallback(this));
    }

    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();

        // Subscribed here and removed in onFreeBBNotification with the same listener object, so
        // the two calls must stay paired.
        EventBus2.getInstance().subscribe("grp_list_updated", buddyListListener);
    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();

        EventBus2.getInstance().unsubscribe("grp_list_updated", buddyListListener);
    }

    @Override
    protected int getMaxSelectionNumber()
    {
        // Leaves room for excluded buddies: with one excluded, 38 may be picked, which reaches 39
        // once confirmSelection adds it back.
        return getExcludeBuddyList() == null ? maxSelection : maxSelection - getExcludeBuddyList().size();
    }

    @Override
    protected String getMaxSelectionNumberReachedException()
    {
        return ResourceHelper.getString(R.string.hud_group_size_limit_reached);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        sendTask = null;
    }

}
