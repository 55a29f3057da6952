/*
 * Handles auth errors for the sending queue. Status 11 resets stored contact version tag 3 to 0,
 * empties and restarts the queue, then requeues state "0" rows as additions along with all pending
 * rows.
 */
package com.zalsabex.contact;

import com.veltenex.event.Listener;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;

final class ContactVersionErrorListener implements Listener {

	final ContactSendingQueue queue;

	ContactVersionErrorListener(ContactSendingQueue queue) {
		this.queue = queue;
	}

	@Override
	public final void fire(Object data) {
        // Data that is not an Integer throws ClassCastException here.
        int status = (Integer)data;
        //contact list version error
        if(status == 11) {
        	AppLog.info("BBContactSendingQueue : contact list version error");
        	UserDatabase.getInstance().saveVersion(3, 0);
    		queue.m_sendingList.clear();
    		queue.restart();
    		queue.registerQueue(UserDatabase.getInstance().contactOps.getContactsByState("0", 0), "0", "mobile");
    		queue.registerQueue(UserDatabase.getInstance().contactOps.getContactsByState("0", 1), "0", "facebook");
    		queue.reloadContacts();
        }
	}
}
