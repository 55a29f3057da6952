/*
 * The second runnable handed to the code-18 login. It shows the same-provider toast, calls
 * _hideOp, logs out of Facebook and shows the error view, much like FacebookErrorHandler's logout
 * branches.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.data.chat.ToastManager;

final class SameProviderTask implements Runnable {
    final FacebookErrorHandler owner;
    SameProviderTask(FacebookErrorHandler owner) {this.owner = owner;}

    @Override
    public final void run() {
        ToastManager.getInstance().showToastWithLogRes(R.string.text_same_provider_bound);
        owner.inviteView._hideOp();
        FacebookManager.getInstance().logout();
        owner.inviteView.errorView.setVisibility(View.VISIBLE);
    }
}
