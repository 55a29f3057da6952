/*
 * Applies a contact update response as a WorkerTasks job. Buddy requests and recommendations are
 * merged into one list and added as pending buddies. States and the version are then written for
 * added, requested and existing buddies, existing buddies' records and names are refreshed, and
 * the requests are saved. Last, it posts ContactUpdateBroadcaster to MainThread, so the update
 * event follows the writes.
 */
package com.zalsabex.accountbinding;

import AccountBinding.Buddy;
import AccountBinding.ContactUpdateResponse;

import com.veltenex.loop.MainThread;
import com.veltenex.media.BuddyManager;
import com.veltenex.imageloader.buddy.BuddyUtil;

import java.util.ArrayList;
import java.util.List;

final class ContactUpdateApplier implements Runnable {
    final ContactUpdateProcessor processor;
    final ContactUpdateResponse response;
    final int version;

    ContactUpdateApplier(ContactUpdateProcessor processor, ContactUpdateResponse response, int version) {
        this.processor = processor;
        this.response = response;
        this.version = version;
    }

    @Override
    public final void run() {
        List<Buddy> requests = new ArrayList<Buddy>();
        // buddy_requests and buddy_recommendation may be null, so the pending list falls back to empty.
        if (response.buddy_requests != null) {
            requests.addAll(response.buddy_requests);
        }
        if (response.buddy_recommendation != null) {
            requests.addAll(response.buddy_recommendation);
        }
        BuddyManager.getInstance().addPendingBuddies(requests);
        // Added and existing buddies get state 1, and buddy requests and recommendations state 3. All are tagged
        // with the response version.
        BuddyManager.getInstance().updateContactStates(response.added_buddies, 1, version);
        BuddyManager.getInstance().updateContactStates(requests, 3, version);
        BuddyManager.getInstance().updateContactStates(response.existing_buddies, 1, version);
        // Existing buddies and requests are saved with a null provider, whereas ContactListApplier
        // passes the response's provider.
        BuddyUtil.getInstance().saveBuddies(response.existing_buddies, null);
        BuddyManager.getInstance().updateContactNames(response.existing_buddies);
        BuddyUtil.getInstance().saveBuddies(requests, null);
        // Posted only after every write above, so a listener that reloads on the event reads the
        // new states.
        MainThread.getInstance().post(new ContactUpdateBroadcaster(this));
    }
}
