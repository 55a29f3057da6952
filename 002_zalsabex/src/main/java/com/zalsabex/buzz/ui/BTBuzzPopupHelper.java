/*
 * Shows the copy and delete menu for one buzz comment and chains the confirm dialogs that follow a
 * delete. showCopyDeleteMenu stores the comment in mComment, which every later step reads, so a
 * second call before a dialog is answered changes which comment the pending callbacks act on.
 * Deleting records a request-to-comment mapping in the item manager, then sends the delete
 * request. If the author is another user not yet blacklisted, two further confirmations can end in
 * a BAN_CLICK event carrying that user's id.
 */
package com.zalsabex.buzz.ui;

import android.view.View;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.model.RequestId;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtils;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.MenuItemClickListener;

public class BTBuzzPopupHelper
{
	private final View mRootView;

	public BTBuzzPopupHelper(View rootView)
	{
	    mRootView = rootView;
	}

	BBBuzzCommentInfo mComment;
	
    public void showCopyDeleteMenu(BBBuzzCommentInfo comment)
    {
    	mComment = comment;
    	
        PopupMenu copyDeleteMenu = new PopupMenu(mRootView.getContext());
        copyDeleteMenu.setCallback(mMainMenuCallback);
        // The third argument is the tag handed back to mMainMenuCallback: 1004 copies, 1002
        // deletes.
        copyDeleteMenu.addItem(R.string.bt_copy, -999, 1004);
        copyDeleteMenu.addItem(R.string.bt_delete, -999, 1002);
        copyDeleteMenu.buildFullscreenMenu();
        copyDeleteMenu.showAtView(mRootView);
    }
    
    final void showDeleteCommentPopup() {
        showPopup(R.string.text_confirm_delete_other_comment, new ConfirmBoxCallback() {
            @Override
            public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
                if (!cancelled) {
                    RequestId id = new RequestId();
                    BBBuzzItemCommentResultMapping mapping = new BBBuzzItemCommentResultMapping();
                    // One request id keys both the delete map entry and the network call, tying
                    // the mapping's item and comment ids to that request.
                    mapping.requestId = id.toLong();
                    mapping.itemId = mComment.getItemInfo().getItemId();
                    mapping.commentId = mComment.getCommentId();
                    BBBuzzItemManager.getInstance().addCommentToDeleteMap(id.toLong(), mapping);
                    BBBuzzNetworkAction.getInstance().deleteComment(
                            id, mComment.getCommentId());
                    
                    // The blacklist offer follows as soon as the delete is sent, without waiting
                    // for its result, and is skipped for the user's own comments and for authors
                    // already blacklisted.
                    if (mComment.getUserId() != MyUserInfoManager.getMyUserId() && !BuddyCache.getInstance().isBlacklisted(mComment.getUserId())) {
                        showBlacklistPopup();
                    }
                }
            }
        });
    }
    
    final void showBlacklistPopup() {
        showPopup(R.string.text_buzz_blacklist_user, new ConfirmBoxCallback() {
            @Override
            public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
                if (!cancelled) {
                    showBlacklistConfirmation();
                }
            }
        });
    }
    
    final void showBlacklistConfirmation() {
        showPopup(R.string.label_blacklist_users_confirmation, new ConfirmBoxCallback() {
            @Override
            public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
                if (!cancelled) {
                    EventBus.getInstance().fire("BAN_CLICK", new Event(mComment.getUserId()));
                }
            }
        });
    }

	
	/**
	 * Holds the callback of the most recent popup; each showPopup call replaces it.
	 */
	private ConfirmBoxCallback mCurrentPopupCallback;

    private void showPopup(int strId, ConfirmBoxCallback listener) {
        mCurrentPopupCallback = listener;
        ConfirmPopup popup = new ConfirmPopup(
                mRootView.getContext(), ResourceHelper.getString(strId));
        popup.setCallback(mCurrentPopupCallback);
        popup.showAtCenter(mRootView);
    }
	
    private MenuItemClickListener mMainMenuCallback = new MenuItemClickListener() {

		public void onMenuItemClick(Object tag) {

            // Tags other than 1004 and 1002 match no case and do nothing.
            switch ((Integer) tag) {
            case 1004:
            	// The comment is held as bytes, so it is decoded to text before copying.
            	ClipboardHelper.getInstance().copyText(StringUtils.decodeBytes(mComment.getComment()));
                break;
                
            case 1002:
            	showDeleteCommentPopup();
                break;
            }
		}
	};
}
