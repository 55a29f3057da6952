/*
 * Sends contact additions and removals to the server as numbered batches over the TCP command
 * channel, using the SequentialSendQueue hooks. registerQueue splits a list into batches of 250,
 * each keyed by a new message id that doubles as the request id. _SendingNow turns the current
 * batch into a ContactUpdateRequest, and ackRequest applies the acknowledged batch to the local
 * database. A contact-version auth error, handled by ContactVersionErrorListener, empties the
 * queue and requeues pending rows. The singleton registers for logout.
 */
package com.zalsabex.contact;

import AccountBinding.Contact;
import AccountBinding.ContactUpdateRequest;

import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.event.Listener;
import com.veltenex.media.LogoutListener;
import com.veltenex.media.LogoutController;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.sendqueue.SequentialSendQueue;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.squareup.wire.ByteString;

import java.util.ArrayList;
import java.util.List;

public final class ContactSendingQueue extends SequentialSendQueue implements LogoutListener {

    private static ContactSendingQueue instance;

    /**
     * Added in the constructor and removed in _onAppTerminate.
     */
    private Listener versionErrorListener = new ContactVersionErrorListener(this);
    
    @Override
    protected final int _SendingNow(long m_currentId, Object m_currentItem) {
		ContactSendingItem item = (ContactSendingItem)m_currentItem;
		
		ContactUpdateRequest.Builder builder = RequestSender.getInstance().buildContactUpdateRequest(item.channel);
        int version = UserDatabase.getInstance().getVersionByTag(3);
        // A negative stored version is sent as 0, e.g. -1 becomes 0.
        int old_version = version < 0 ? 0 : version;
    	
		builder.old_version(old_version);
		AppLog.info("upload contact version %d", builder.old_version);

		builder.request_id(ByteString.of(item.requestId.toBytes()));
		
		// Only operation "1" goes out as removals; "2", and "0" from a version reset, go out as
		// additions carrying just the number.
		if(item.operation.equals("1"))
		{
			List<Contact> contacts = new ArrayList<Contact>();
			for (BBLocalContactInfo bbc : item.contacts) {
				Contact.Builder cb = new Contact.Builder();
				cb.account(bbc.getNumber());
				contacts.add(cb.build());
			}
			builder.removed_contacts(contacts);
		}
		else
		{
			List<Contact> contacts = new ArrayList<Contact>();
			for (BBLocalContactInfo bbc : item.contacts) {
				Contact.Builder cb = new Contact.Builder();
				cb.account(bbc.getNumber());
				contacts.add(cb.build());
			}
			builder.added_contacts(contacts);
		}
	
		boolean res = TcpManager.getInstance().sendCommand(65, builder.build());
		AppLog.info("BBContactSendingQueue sending out message, msgId: %d  + with retrieved value from msgID %d", m_currentId, item.requestId.getValue());
		// The value handed back to SequentialSendQueue doubles when sendCommand fails.
		return res ? 6000 : 12000;
    }

    @Override
    protected final void _onAppTerminate(long m_currentId, Object m_currentItem) {
		AuthEvents.getInstance().getAuthError().removeListener(versionErrorListener);
    }

    @Override
    protected final void _onItemSendingError(long unique_id, Object item) {
		AppLog.info("post item:%d error.", unique_id);
    }

    @Override
    public final Object ack(long msgId) {
    	return ackRequest(msgId);
    }
    
    private ContactSendingQueue() {    		
    	AuthEvents.getInstance().getAuthError().addListener(versionErrorListener);
		setLimitSendingTimes(true);
    }

    /**
     * Not synchronized, unlike the other singletons. Pending contacts in the database are queued by
     * ContactManager's push (or reloadContacts on a version error), not on creation, which would
     * queue them twice.
     */
    public static ContactSendingQueue getInstance() {
    	if(instance == null) {
    		instance = new ContactSendingQueue();
    		
    		LogoutController.getInstance().addListener(instance);
    	}
		return instance;
    }

    public final ContactSendingItem ackRequest(long unique_id) {
		AppLog.info("BBContactSendingQueue: ack request: " + unique_id);
		ContactSendingItem m_currentItem = (ContactSendingItem)super.ack(unique_id);
		// A null result leaves the database untouched.
		if(m_currentItem == null) {
		    // sanity check fail
		    AppLog.error("contact-sending-queue ack failed ");                
		    m_currentItem = null;
		} else {
		    AppLog.info("contact-sending-queue ack ok");
		    // Removal batches delete their rows and addition batches are stored with state 0;
		    // other codes, such as "0", change nothing locally.
		    if(m_currentItem.operation.equals("1"))
		    	UserDatabase.getInstance().contactOps.deleteContacts(m_currentItem.contacts);
		    if(m_currentItem.operation.equals("2"))
		    {
		    	// mark the contacts as synced
		    	for (BBLocalContactInfo bbc : m_currentItem.contacts) {
		    		bbc.setState(0);
				}
		    	UserDatabase.getInstance().contactOps.saveContactsInBatch(m_currentItem.contacts);
		    }

            // Only when no items remain is the upload time recorded and ContactManager's state
            // reset to silence.
            if(m_sendingList.isEmpty()) {
                ContactManager.getInstance()._setInt("last_upload", TimeUtils.getCurrentSeconds());
                ContactManager.getInstance().setSyncState(ContactSyncState.silence);
            }
		}
		
		return m_currentItem;
    }
    
    public final void registerQueue(List<BBLocalContactInfo> contacts, String operation, String channel ) {
    	if(contacts != null && !contacts.isEmpty()) {
			final int limit = 250;
			// Example: 600 contacts give ceil(2.4) = 3 batches: 0-249, 250-499 and 500-599.
			int count = (int)Math.ceil(contacts.size() / (double)limit);
			
			AppLog.info("register queue : %s with size: %d  elementCount: %d ", channel, contacts.size(), count);
			
			for(int i = 0; i < count; i++){
				// Each batch is a subList view of the caller's list, so that list must not be
				// structurally changed while batches are queued.
				List<BBLocalContactInfo> list = (i + 1) * limit < contacts.size() ? contacts.subList(i * limit, (i + 1) * limit) : contacts.subList(i * limit, contacts.size());
				long key = MessageIdGenerator.getInstance().nextId();
				// Using the same id as queue key and as request id lets an ack by message id find
				// this batch.
				push(key, new ContactSendingItem(list, operation, channel, new RequestId(key)));			
			}
    	}
    }
    
    public final void reloadContacts() {
    	if(m_sendingList != null) {
    		// Requeues every pending row for both second-argument values, 0 and 1, sent as mobile
    		// and facebook.
    		registerQueue(UserDatabase.getInstance().contactOps.getContactsByState("1", 0), "1", "mobile");
    		registerQueue(UserDatabase.getInstance().contactOps.getContactsByState("1", 1), "1", "facebook");
    		registerQueue(UserDatabase.getInstance().contactOps.getContactsByState("2", 0), "2", "mobile");
    		registerQueue(UserDatabase.getInstance().contactOps.getContactsByState("2", 1), "2", "facebook");

    	}
    }
    
	@Override
	public final void logout() {
		// Terminates the queue before dropping the singleton, so the next getInstance builds a
		// fresh queue and re-registers for logout.
		onAppTerminate();
		instance = null;
	}
}
