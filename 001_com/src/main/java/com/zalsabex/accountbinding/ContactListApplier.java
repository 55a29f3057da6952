/*
 * Applies a contact list received for one provider. From the contacts it picks those who meet four
 * conditions: they are not the current user, not already buddies, present in the local contact
 * table for the provider's account type, and have no extra buddy info. These are added as pending
 * buddies. It then saves the candidates with state 3 and the list version, and saves every contact
 * for the provider. Finally it records the version under tag 11 for "facebook" or 10 for "mobile".
 */
package com.zalsabex.accountbinding;

import AccountBinding.Buddy;
import AccountBinding.ContactListResponse;

import com.veltenex.media.BuddyManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.imageloader.buddy.BuddyUtil;
import com.veltenex.orm.main.UserDatabase;

import java.util.ArrayList;
import java.util.List;

final class ContactListApplier implements Runnable {
    final ContactListProcessor processor;
    final ContactListResponse response;
    final int version;

    ContactListApplier(ContactListProcessor processor, ContactListResponse response, int version) {
        this.processor = processor;
        this.response = response;
        this.version = version;
    }

    @Override
    public final void run() {
        BuddyManager manager = BuddyManager.getInstance();
        List<Buddy> contacts = response.contacts;
        int version = this.version;
        String provider = response.provider;

        List<Buddy> candidates = new ArrayList<Buddy>(contacts.size()); // All potential pending buddies
        int userId2 = MyUserInfoManager.getInstance().getUserId();
        // The account type is 1 for "facebook" and 0 for every other provider, including "mobile";
        // it selects which local contacts hasContact checks.
        int accountType = provider.equals("facebook") ? 1 : 0;
        for (Buddy buddy : contacts) {
            // Skips the current user and existing buddies; for example, with user id 42, a contact
            // whose userId is 42 is never a candidate.
            if (userId2 != buddy.userId.intValue() && !BuddyCache.getInstance().isBuddy(buddy.userId.intValue())) {
                String account = buddy.account;
                boolean isBoundAccount = UserDatabase.getInstance().contactOps.hasContact(account, accountType);
                boolean isKnownBuddy = BuddyManager.getInstance().getExtraBuddyInfo(buddy.userId.intValue()) != null;
                // A contact becomes a candidate only if its account is in the local contacts and
                // BuddyManager holds no extra info for its user id.
                if (isBoundAccount && !isKnownBuddy) {
                    candidates.add(buddy);
                }
            }
        }

        manager.addPendingBuddies(candidates);
        UserDatabase.getInstance().accountOps.saveContacts(candidates, 3, version, provider);
        // Every contact in the response is saved here, not only the candidates.
        BuddyUtil.getInstance().saveBuddies(contacts, provider);
        // Providers other than "facebook" and "mobile" have no version stored.
        if (provider.equals("facebook")) {
            UserDatabase.getInstance().saveVersion(11, version);
        } else if (provider.equals("mobile")) {
            UserDatabase.getInstance().saveVersion(10, version);
        }
    }
}
