/*
 * The first runnable that FacebookErrorHandler hands to the code-18 login. It fetches friends
 * again with a new import task against the invite view's activity.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import com.zalsabex.facebook.SessionManager;
import com.zalsabex.facebook2.FacebookContactImportTask;

final class ReopenContactsTask implements Runnable {
    final FacebookErrorHandler owner;
    ReopenContactsTask(FacebookErrorHandler owner) {this.owner = owner;}

    @Override
    public final void run() {
        SessionManager.fetchFriends(new FacebookContactImportTask(), owner.inviteView.activity);
    }
}
