/*
 * Refreshes contacts with true; PostAuthTask schedules it 5000 after a fresh login when the
 * contact privacy preference is set.
 */
package com.zalsabex.session;

import com.zalsabex.contact.ContactManager;

final class UploadContactsTask implements Runnable
{
    final PostAuthTask postAuthTask;

    UploadContactsTask(PostAuthTask postAuthTask)
    {
        this.postAuthTask = postAuthTask;
    }

    @Override
    public final void run()
    {
        ContactManager.getInstance().refreshContacts(true);
    }
}
