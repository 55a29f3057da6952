/*
 * A group-discussion row with two menus. A tap-opened inline menu offers message and group info,
 * and a long-press popup offers delete. onBindData shows the group's title and avatar, and may ask
 * for fresher discussion info. showMenu and hideMenu fill and empty the view's menu host. After
 * hiding, a delayed ClearMenuAnimationTask clears the fade animation. Inline selections go to
 * GroupChatMenuCallback, and popup selections arrive in onMenuAction.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.item.GroupItem;
import com.veltenex.core.event.ContactEvents;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.menu.BTInlineMenuView;
import com.veltenex.ui.control.menu.MenuCallback;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

public class GroupChatCell extends MenuContactCell {
    
    /**
     * One callback per cell. It reads getData() at click time, so it follows whatever item the
     * cell holds when clicked.
     */
    private MenuCallback menuCallback = new GroupChatMenuCallback(this);
    
    @Override
    public boolean isRightView(View view) {
        return view instanceof GroupChatCellUI;
    }

    @Override
    public View createUI(Context context) {
        return (new GroupChatCellUI(this, context));
    }

    @Override
    public void onReuse(View v) {
        super.onReuse(v);
        GroupChatCellUI view = (GroupChatCellUI) v;
        // Recycled views are emptied so a row never shows a menu left open by the item it showed
        // before.
        view.getMenuHost().removeAllViews();
        view.getMenuHost().setVisibility(View.GONE);
    }
    
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public void onBindData(View v) {
        GroupChatCellUI view = (GroupChatCellUI) v;
        DiscussionHolder group = ((GroupItem) getData()).getGroup();
        // The refresh request passes a null callback, so this bind shows the current cached title
        // and avatar whether or not a refresh is pending.
        if (group.getDiscussionInfo().needRefresh()) {
        	DiscussionInfoManager.getInstance().requestDiscussionInfo(group.getDiscussionInfo().getDiscussionId(), null);
        }
        view.nameView.setText(group.getDisplayTitle());
        view.avatarView.setGroupId(group.getDiscussionIdValue(), true);
    }
    
	@Override
	public final void showMenu(View v, Context context) {
	    RelativeLayout menuHost = ((GroupChatCellUI) v).getMenuHost();
	    // Old menu children are removed first, so repeated showMenu calls leave a single menu in
	    // the host.
	    menuHost.removeAllViews();
	  
	    /* Add a menu */
	    BTInlineMenuView menu = new BTInlineMenuView(context);
	    menu.setId(R.id.menuID);
	    menu.setCallback(menuCallback);
	    // POS_CHAT (1) and POS_INFO (2) must match the case values in
	    // GroupChatMenuCallback.onItemSelected, or selections fall to its error branch.
	    menu.addItem(ResourceHelper.getString(R.string.bt_message),
	                 R.drawable.drawer_message_icon,
	                 POS_CHAT);
	    menu.addItem(ResourceHelper.getString(R.string.bt_group_info),
	                 R.drawable.drawer_group_icon,
	                 POS_INFO);
	    menu.layoutItems();
	    
	    RelativeLayout.LayoutParams menuLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
	                                                                             RelativeLayout.LayoutParams.MATCH_PARENT);
	    
	    menuLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
	    menu.setOrientation(LinearLayout.HORIZONTAL);
	    menuHost.addView(menu, menuLayout);
	    menuHost.setAnimation(AnimationUtils.loadAnimation(menuHost.getContext(), R.anim.alpha_in));
	    menuHost.setVisibility(View.VISIBLE);
	}

    @Override
    public final void hideMenu(View v) {
        RelativeLayout menuHost = ((GroupChatCellUI) v).getMenuHost();
        menuHost.setAnimation(AnimationUtils.loadAnimation(menuHost.getContext(), R.anim.alpha_out));
        menuHost.setVisibility(View.GONE);
        // The host is hidden and emptied at once. The alpha_out animation set just before it stays
        // attached until the task posted below clears it, 400 ms later.
        menuHost.removeAllViews();
        
        MainThread.getInstance().postDelayed(new ClearMenuAnimationTask(this, menuHost), 400);
        
    }

    final private static int POS_CHAT = 1;
    final private static int POS_INFO = 2;
    
    /**
     * Ids in the long-press popup are separate from the inline menu, so sharing the value 1 with
     * POS_CHAT does not clash.
     */
    final private static int POS_DELETE = 1;


    @Override
    protected final void addMenuItems(PopupMenu menu) {
        menu.addItem(R.string.label_delete,
                     R.drawable.menu_delete,
                     POS_DELETE);
    }
    
    @Override
    protected final void onMenuAction(int option) {
        GroupItem item = (GroupItem) getData();
        DiscussionHolder groupToApply = item.getGroup();
        long groupId = item.getGroup().getDiscussionIdValue();
        switch (option) {
            case POS_DELETE:
                // A group id of 0 skips the whole delete, so neither the option change nor the
                // event happens.
                if (groupId != 0) {
                    RequestId request = new RequestId();
                    int option1 = groupToApply.getMyOption();
                    // Only the bit with value 4 is cleared from the group's own option flags.
                    // Other bits are kept: for example 7 becomes 3, and 3 stays 3.
                    option1 &= ~4;
                    groupToApply.setMyOption(option1, request);
                    // The event carries the chosen option and the item as a Pair, and it fires
                    // right after setMyOption is called.
                    ContactEvents.getInstance().getLongPressMenuItemSelected().fire(new Pair(option, item));
                }
                break;
            default:
                AppLog.error("Invalid option - BTRecentChatViewHost");
        }
    }
}
