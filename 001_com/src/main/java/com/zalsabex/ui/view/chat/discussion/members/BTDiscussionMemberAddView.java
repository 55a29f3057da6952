/*
 * Screen for picking buddies to add to an existing discussion. The constructor looks up the
 * discussion and works out how many more members fit. onViewInit wires up the buddy list, the
 * search bar, the selected-buddies strip and the confirm button, and subscribes to buddy-selection
 * updates and to member join/leave bus events. Its package-visible fields are shared state that
 * the listener and adapter classes read and write. onDestroy undoes the subscriptions made in
 * onViewInit.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buddy.mselection.DiscussionBuddyListModel;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.core.event.BuddyUiEvents;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBHorizontalScrollListView;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class BTDiscussionMemberAddView extends BBBaseCloseActionView {
    /**
     * Backs the horizontal strip of chosen buddies: SelectedBuddyAdapter reads it and
     * SelectedBuddyRemoveListener removes from it. It stays null until onViewInit runs.
     */
    List<BuddyItem> selectedContacts;
    DiscussionBuddyListModel buddySelection;
    ImageView placeholderView;
    BBHorizontalScrollListView selectedBuddiesList;
    private Listener memberListener = new BuddyStatusChangeListener(this);
    private MainThreadSubscriber groupEventListener = new DiscussionClosedHandler(this);
    /**
     * Delayed task posted after invitations are sent, and null when none is scheduled.
     * MemberAddConfirmClickListener checks it so it does not post a second task.
     */
    ServerTimeoutTask invitationTask;
    DiscussionHolder discussionInfo;
    protected ListView listView;
    final int maxMembers;

    public BTDiscussionMemberAddView(Context context, long discussionId) {
        super(context);
        discussionInfo = DiscussionInfoManager.getInstance().getItem(discussionId);
        // Remaining capacity, computed once here and not updated by later joins. With 35 current
        // members it is 40 - 35 = 5, so choosing six buddies is refused at confirm time.
        maxMembers = 40 - discussionInfo.getMembers().size();
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_chat_session_new;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceHelper.getString(R.string.caption_add_group_member));
        listView = ((ListView) (findViewById(R.id.buddy_list)));
        listView.setSelector(R.drawable.zalsabex_list_cell_bg);
        listView.setFastScrollEnabled(true);
        buddySelection = new DiscussionBuddyListModel(discussionInfo);
        // Hands the list and this view to the selection model, which then drives the rows;
        // onDestroy releases it.
        buddySelection.attach(listView, this);
        // This screen does not offer group or club import.
        ViewHelper.setVisibility(this, R.id.import_group, View.GONE);
        ViewHelper.setVisibility(this, R.id.import_club, View.GONE);
        ViewHelper.setOnClick(this, R.id.confirm_btn, new MemberAddConfirmClickListener(this));
        BuddyUiEvents.getInstance().getBuddySelectionUpdate().addListener(memberListener);
        // Both membership events go to the same subscriber and must be unsubscribed in onDestroy
        // under the same names.
        EventBus2.getInstance().subscribe("grp_mem_join", groupEventListener);
        EventBus2.getInstance().subscribe("grp_mem_leave", groupEventListener);
        selectedContacts = new ArrayList<BuddyItem>();
        selectedBuddiesList = ((BBHorizontalScrollListView) findViewById(R.id.selected_buddies));
        placeholderView = (ImageView) findViewById(R.id.picker_placeholder);
        // The adapter's getCount also toggles the placeholder, so the empty-state image follows
        // the selection size.
        selectedBuddiesList.setAdapter(new SelectedBuddyAdapter(this));
        m_actionBar.showSearchView();
        // The selection model receives both search-mode changes and query edits from the action
        // bar.
        m_actionBar.setSearchModeListener(buddySelection);
        m_actionBar.setQueryChangedListener(buddySelection);
    }

    public final void cancelInvitation() {
        if (invitationTask != null) {
            // Removes the delayed task from the main-thread queue and clears the field, so a later
            // confirm can schedule a new one.
            MainThread.getInstance().cancel(invitationTask);
            invitationTask = null;
        }
    }

    @Override
    public void onDestroy() {
        listView = null;
        discussionInfo = null;
        if (buddySelection != null) {
            buddySelection.release();
            buddySelection = null;
        }
        // Must pair with the addListener call in onViewInit, or the buddy-selection event keeps
        // this view reachable.
        BuddyUiEvents.getInstance().getBuddySelectionUpdate().removeListener(memberListener);
        EventBus2.getInstance().unsubscribe("grp_mem_join", groupEventListener);
        EventBus2.getInstance().unsubscribe("grp_mem_leave", groupEventListener);
        super.onDestroy();
    }
}
