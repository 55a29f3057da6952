/*
 * Screen that lists discussions as group cells. onViewInit builds the cells from
 * DiscussionInfoManager, binds a ContactAdapter to the layout's list, and handles clicks by
 * opening that discussion's chat. While notifications are installed, one subscriber listens to
 * five group event names and rebuilds the cells. Each reload replaces groupItems with a new list.
 */
package com.zalsabex.ui.view.contact;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.BTChatActivity;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.item.GroupItem;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Collection;

final class GroupContactView extends BBBaseCloseActionView implements AdapterView.OnItemClickListener
{
    ListView listView;
    /**
     * Each loadGroups call builds a fresh list, so existing lists are never edited in place.
     */
    ArrayList<ContactCell> groupItems;
    ContactAdapter adapter;
    final Activity activity;
    /** Set for the discussion contacts screen: only the discussions this user owns are listed. */
    final boolean onlyShowOwn;

    /**
     * The two-argument form passes false, so every qualifying discussion is listed, not only owned
     * ones.
     */
    public GroupContactView(BTGroupContactActivity activity, Context context) {
        this(activity, context, false);
    }

    public GroupContactView(Activity activity, Context context, boolean onlyShowOwn) {
        super(context);
        this.activity = activity;
        this.onlyShowOwn = onlyShowOwn;
    }

    @Override
    protected final int _getContentViewId() {
        return R.layout.bt_group_contact_list;
    }

    @Override
    public final void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(ResourceHelper.getString(R.string.label_groups));
        loadGroups();
        listView = (ListView)this.findViewById(R.id.list_view);
        listView.setSelector(R.drawable.zalsabex_list_cell_bg);
        adapter = new ContactAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    final void loadGroups() {
        Collection<DiscussionHolder> allDiscussions = DiscussionInfoManager.getInstance().getDiscussions();
        groupItems = new ArrayList<ContactCell>();
        for(DiscussionHolder discussion : allDiscussions) {
            // A discussion is listed when hasOptionBit4 is true and, if onlyShowOwn is set, when
            // this user owns it. With onlyShowOwn false, an unowned discussion with the bit set
            // still appears.
            if(discussion.hasOptionBit4() && (!onlyShowOwn || discussion.isOwner())) {
                GroupItem groupItem = new GroupItem(discussion);
                // The GroupItem tag resolves through ContactCellRegistry to a GroupChatCell.
                ContactCell cell = ContactCellRegistry.getInstance().createByTag(GroupItem.typeName);
                cell.setData(groupItem);
                groupItems.add(cell);
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Expects each row to be a ContactCell holding a GroupItem, which is how loadGroups builds
        // them.
        ContactCell cell = (ContactCell) listView.getItemAtPosition(position);
        GroupItem data = (GroupItem) cell.getData();
        long groupId = data.getGroup().getDiscussionIdValue();
        BTChatActivity.startDiscussionChat(getContext(), groupId, false);
    }

    /**
     * One subscriber instance serves all five event names, so register and unregister must receive
     * this same object.
     */
    private MainThreadSubscriber groupEventListener = new GroupContactEventListener(this);

    @Override
    public final void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("grp_mem_updated", groupEventListener);
        register("grp_me_leave", groupEventListener);
        register("grp_option_update", groupEventListener);
        register("grp_info_updated", groupEventListener);
        register("grp_list_refreshed", groupEventListener);
    }

    @Override
    public final void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("grp_mem_updated", groupEventListener);
        unregister("grp_me_leave", groupEventListener);
        unregister("grp_option_update", groupEventListener);
        unregister("grp_info_updated", groupEventListener);
        unregister("grp_list_refreshed", groupEventListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so that GroupContactEventListener sees a null list and
        // skips any late events.
        listView = null;
    }

}
