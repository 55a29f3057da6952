/*
 * Reacts to the server reporting the outcome of a buddy add from another user. An action of 2 is
 * only acknowledged. Otherwise the sender is made a buddy in the cache, their info and mobile
 * alias are fetched, the non-buddy chat record is removed, and the extra-buddy record is created
 * or moved to a new remote state, sometimes with a chat message and unread counts. Afterwards the
 * pending request and non-buddy unread sessions are cleared, "buddy_list_change" is posted for the
 * single id, the server is acknowledged and a fresh buddy list is requested.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.RemoteAddBuddyResult;

import LocalApp.AuthCache.LocalChatUpdateMsgInfo;

import com.zalsabex.app.mm.R;
import com.zalsabex.flip.FlipManager;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.media.MessageParser;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.BuddyManager;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.media.NonBuddyChatManager;
import com.veltenex.media.UnreadManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.imageloader.buddy.BuddyRequestLimiter;
import com.veltenex.imageloader.buddy.BuddyUtil;
import com.veltenex.core.event.IndexedSelection;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;

public final class RemoteAddBuddyResultHandler extends AbstractPacketHandler
{
    @Override
    protected void handlePacket(final byte[] data, final int length)
    {
        final RemoteAddBuddyResult params = MessageParser.wire.parseFrom(data, 0, length, RemoteAddBuddyResult.class);
        AppLog.debug("Buddy RemoteAddBuddyResult ok:%s", params);
    
        {
            BBExtraBuddyInfo extraBuddy;
            final boolean processed;
            // A missing Action falls back to RemoteAddBuddyResult.DEFAULT_ACTION before the
            // comparison.
            final int action = params.Action != null ? params.Action.intValue() : RemoteAddBuddyResult.DEFAULT_ACTION.intValue();
            // For action 2 the ack is the only effect: no cache, database or unread state changes.
            if (action == 2)
            {
                RequestSender.getInstance().sendAddBuddyResultAck(params);
                return;
            }
    
            final int userId = params.FromId.intValue();
            final Integer userIdObj = Integer.valueOf(params.FromId.intValue());
    
            BuddyCache.getInstance().ensureBuddy(params.FromId.intValue());
    
            // request the buddy's information
            RequestSender.getInstance().requestBuddyInfo(userId);

            BuddyManager buddyManager = BuddyManager.getInstance();
            // The record is read before anything below writes it, so null here means the sender
            // had no extra-buddy record yet.
            extraBuddy = buddyManager.getExtraBuddyInfo(params.FromId.intValue());
            NonBuddyChatManager.getInstance();
            UserDatabase.getInstance().nonBuddyChatTable.remove(userIdObj.intValue());
    
            // look up the buddy's mobile account
            BuddyUtil.getInstance();
            // An alias is saved only when a mobile account is found; otherwise the alias is left
            // as it was.
            final BBAccountInfo accountInfo = BuddyUtil.getAccountInfo(userIdObj.intValue(), BBAccountInfo.ACCOUNT_TYPE_MOBILE.intValue());
            if (accountInfo != null)
            {
                final String accountName = UserDatabase.getInstance().formatAccountName(accountInfo.getAccountName());
                BuddyCache.getInstance().saveAlias(userIdObj.intValue(), accountName, 1);
            }
    
            // The source is the first present value among SubType, Type and DEFAULT_TYPE. For
            // example, with SubType absent and Type 9, the source is 9, which selects the like
            // branch further down.
            int source;
            if (params.SubType != null)
            {
                source = params.SubType;
            }
            else if (params.Type != null)
            {
                source = params.Type.intValue();
            }
            else
            {
                source = RemoteAddBuddyResult.DEFAULT_TYPE.intValue();
            }
    
            // With no record, a new one is saved. Sources 0 and 1 count as processed and skip the
            // messaging block; any other source keeps processed false, so the fresh record still
            // gets a message and a status update. An existing record always leaves processed
            // false.
            if (extraBuddy == null)
            {
                if (source == 0 || source == 1)
                {
                    extraBuddy = UserDatabase.getInstance().extraBuddyDao.saveExtraBuddy(userId, 0, 0, source);
                    processed = true;
                }
                else
                {
                    extraBuddy = UserDatabase.getInstance().extraBuddyDao.saveExtraBuddy(userId, 2, 0, source);
                    processed = false;
                }
            }
            else
            {
                processed = false;
            }
            // This block is skipped when saveExtraBuddy returned null or the record was just saved
            // for source 0 or 1. Those cases fall to the else branch, which sets remote state 2.
            if (extraBuddy != null && !processed)
            {
	            String message = null;
	            // The chat message keeps the default generate time unless the like branch below
	            // replaces it with the packet's Timestamp.
	            int timestamp = LocalChatUpdateMsgInfo.DEFAULT_GENERATETIME.intValue();
	
	            boolean receiverUnread = false;
	
	            // States 3 and 5, or state 2 while acceptingInvitation is false, post the remote
	            // accept event, raise the new-buddy unread count and mark the message unread. An
	            // invited record instead gets a message with the user's display name that is not
	            // marked unread.
	            if (extraBuddy.getState() == 3
	                    || extraBuddy.getState() == 5
	                    || (extraBuddy.getState() == 2 && !extraBuddy.acceptingInvitation))
	            {
	                // notify that the remote user accepted
	                final BusEvent event = new BusEvent();
	                EventBus2.getInstance().post("remote_user_accept",
	                        event);
	                UnreadManager.getInstance().incrementCount(UnreadManager.newAddedBuddyPrefix);
	                message = ResourceHelper.getString(R.string.text_i_accept_new_buddy_requests);
	                // reset the accept flag
	                extraBuddy.acceptingInvitation = false;
	                receiverUnread = true;
	            }
	            else if (extraBuddy.isInvited())
	            {
	                // if user has accept an invitation, show a message
	                message = String
	                        .format(ResourceHelper.getString(R.string.s_you_add_new_buddy),
	                                UserInfoManager.getInstance()
	                                        .getUserInfo(userId)
	                                        .getDisplayName());
	                receiverUnread = false;
	            }
	
	            // Source 9 replaces any message chosen above with the like text and keeps it
	            // unread. It also raises both the per-user like count, keyed as newLikeBuddyPrefix
	            // plus the id, and the new-buddy count. The packet Timestamp is used only when
	            // FlipManager reports the user as liked.
	            if (source == 9)
	            { // If this is a "like", the user's like state will also be
	                // updated
	                UserInfoManager.getInstance().setLikeFlag(userIdObj);
	                message = ResourceHelper
	                        .getString(R.string.label_like_chat_message);
	                receiverUnread = true;
	                            
	                if(FlipManager.getInstance().isLikedUser(userId)){
	                	timestamp = params.Timestamp;
	                }
	                
	                String key = UnreadManager.newLikeBuddyPrefix + userIdObj;
	                UnreadManager.getInstance().incrementCount(key);
	                UnreadManager.getInstance().incrementCount(UnreadManager.newAddedBuddyPrefix);
	            }
	
	            // Recommended records move to remote state 5, invited ones to 4, and all others to 2.
	            if (extraBuddy.isRecommended())
	            {
	                UserDatabase.getInstance().extraBuddyDao.updateBuddyStatus(userId, 0, 5, source);
	            }
	            else if (extraBuddy.isInvited())
	            {
	                UserDatabase.getInstance().extraBuddyDao.updateBuddyStatus(userId, 0, 4, source);
	            }
	            else
	            {
	                UserDatabase.getInstance().extraBuddyDao.updateBuddyStatus(userId, 0, 2, source);
	            }
	
	            // A null or empty message, as when no branch above picked one, adds no chat entry;
	            // the status update has already been written by this point.
	            if (message != null && message.length() > 0)
	            {
	                ChatMessageManager.getInstance().receiveTextMessage(userIdObj, message, timestamp, receiverUnread);
	            }
            }
            else
            {
                // A handled new record or a missing one is moved to remote state 2.
                UserDatabase.getInstance().extraBuddyDao.updateBuddyStatus(userId, 0, 2, source);
            }
            
            // addBuddy runs only when the cache does not already report the id as a buddy.
            if (!BuddyCache.getInstance().isBuddy(userIdObj.intValue()))
            {
                BuddyCache.getInstance().addBuddy(userIdObj.intValue());
            }
    
            // clear the buddy request unread count
            UnreadManager.getInstance().clearSession(UnreadManager.buddyReqKey + userIdObj);

            // remove NonBuddyChatUnreadKeyPrefix
            UnreadManager.getInstance().clearSession(UnreadManager.nonBuddyMsgPrefix + userId);
            BuddyRequestLimiter.getInstance().removeRequest(userIdObj);
            
            // A one-element selection in single mode tells list listeners exactly which id was
            // added.
            final ArrayList<Integer> selectionItems = new ArrayList<Integer>(
                    1);
            selectionItems.add(userIdObj);
            final IndexedSelection selection = new IndexedSelection(
                    selectionItems, IndexedSelection.MODE_SINGLE);
            final BusEvent busEvent = new BusEvent(selection);
            EventBus2.getInstance().post("buddy_list_change",
                    busEvent);
            // The ack is sent only after the local state is updated, and the full list refresh is
            // requested last.
            RequestSender.getInstance().sendAddBuddyResultAck(params);
    
            BuddyCache.getInstance().requestBuddyList(true);
        }
    }

    @Override
    protected void onMessage(final String requestId)
    {
        AppLog.error("remote add buddy failed request_id = %s", requestId);
    }

    @Override
    public int getId2()
    {
        return 103;
    }

    @Override
    public int getId()
    {
        return getId2();
    }
}
