/*
 * Group information screen for one discussion. onViewInit loads the discussion from
 * DiscussionInfoManager, asks for fresh info through GroupInfoLoader when the cached copy is not
 * valid, and builds a member grid and a send-message button. The popup menu offers a single delete
 * item that opens a confirmation popup. removeFromContacts clears one flag on the discussion under
 * a new RequestId and shows a please-wait indicator. The request-ack listener kept in
 * notificationListener is registered only between onInstallBBNotification and
 * onFreeBBNotification.
 */
package com.zalsabex.ui.view.profile;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.discussion.members.BTDiscussionMemberGridView;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.Listener;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BBBaseCloseActionViewWithPopupMenu;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BTGroupInfoView extends BBBaseCloseActionViewWithPopupMenu {
	protected long discussionId;
    protected DiscussionHolder discussionInfo;
    private BTDiscussionMemberGridView memberGrid;
    private Listener notificationListener = new GroupRemovedListener(this);
    private ConfirmBoxCallback deleteCallback = null;
    /**
     * Holds the id of the last flag change started by removeFromContacts; each call replaces it.
     */
    RequestId pendingRequest;

    static void removeFromContacts(BTGroupInfoView view) {
        // The new RequestId is stored before setFlags receives it, so the field and the request
        // always carry the same id.
        view.pendingRequest = new RequestId();
        // clear flag bit 4 of the discussion
        int flags = view.discussionInfo.getFlags() & ~4;
        // Example: flags 7 become 3, while flags 3 stay 3 because the 4 bit is already clear.
        view.discussionInfo.setFlags(flags, view.pendingRequest);
        view._displayOp(ResourceHelper.getString(R.string.label_please_wait), true);
    }
	
	public BTGroupInfoView(Context context, long discussionId) {
		super(context);
		this.discussionId = discussionId;
	}
	
	@Override
	protected int _getContentViewId() {
		return R.layout.bt_group_info_view;
	}
	
	@Override
    public void onViewInit() {
        super.onViewInit();

        setCaption(ResourceHelper.getString(R.string.bt_group_info));

        discussionInfo = DiscussionInfoManager.getInstance().getItem(discussionId);

        // The grid below is built from whatever discussionInfo holds now, even while that request
        // is still pending.
        if (!discussionInfo.isValid()) {
            DiscussionInfoManager.getInstance().requestDiscussionInfo(discussionId, new GroupInfoLoader(this));
        }

        setupMemberGrid();
    }
	
    protected final void setupMemberGrid() {
        memberGrid = new BTDiscussionMemberGridView(getContext());
        memberGrid.setDiscussionInfo(discussionInfo);
        LinearLayout ll = (LinearLayout) findViewById(R.id.container);
        ll.setGravity(Gravity.CENTER_HORIZONTAL);
        // Index 0 puts the grid above the container's existing children.
        ll.addView(memberGrid, 0);
        ViewHelper.setOnClick(this, R.id.send_message, new OpenChatClickListener(this));
    }

    @Override
    public void onInstallBBNotification() {
    	AuthEvents.getInstance().getRequestAck().addListener(notificationListener);
    }

    @Override
    public void onFreeBBNotification() {
    	AuthEvents.getInstance().getRequestAck().removeListener(notificationListener);
    }
    
    @Override
    protected void initPopupMenuUI(final PopupMenu menu) {
        // The value 1 is what onPopupMenuItemClicked matches to open the delete confirmation.
        menu.addItem(R.string.label_delete, -999, Integer.valueOf(1));
    }

    @Override
    protected void onPopupMenuItemClicked(final int value) {
        switch (value) {
        case 1: {
            ConfirmPopup dialog = new ConfirmPopup(getContext(), ResourceHelper.getString(R.string.text_confirm_delete_group_from_contact));

            // The callback is created once and reused by every later confirmation popup.
            if (deleteCallback == null)
                deleteCallback = new ConfirmBoxListener(this);
            dialog.setCallback(deleteCallback);

            dialog.showAtCenter(m_contentView);
            break;
        }
        // Any value other than the single menu item is only logged.
        default:
            AppLog.error("Invalid option - BTGroupInfoView");
            break;
        }
    }

}
