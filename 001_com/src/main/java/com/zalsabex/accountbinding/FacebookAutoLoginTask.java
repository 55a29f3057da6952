/*
 * Calls FacebookManager.bindAccount when BoundAccountsSyncTask posts it to MainThread, after that
 * task finds an open Facebook session but no stored "facebook" binding.
 */
package com.zalsabex.accountbinding;

import com.zalsabex.facebook2.FacebookManager;

final class FacebookAutoLoginTask implements Runnable {
    final BoundAccountsSyncTask task;

    FacebookAutoLoginTask(BoundAccountsSyncTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        FacebookManager.getInstance().bindAccount();
    }
}
