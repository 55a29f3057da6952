/*
 * Handles a tap on the delete button of the user's own timeline entry by showing a centered
 * confirmation popup. The confirm listener is created on the first tap, stored on the host and
 * reused for later popups.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.ResourceHelper;

final class DeleteClickListener implements View.OnClickListener {
    DeleteClickListener(BBDLTimeLineBuddyItemHost host){
        this.host = host;
    }

    final BBDLTimeLineBuddyItemHost host;
    
    @Override
    public final void onClick(View v) {
        if (host.deleteCallback == null) {
            host.deleteCallback = new DeleteConfirmListener(host, (byte) 0);
        }
        
        ConfirmPopup popup = new ConfirmPopup(
            v.getContext(),
            ResourceHelper.getString(R.string.text_confirm_delete_buzz)
        );
        popup.setCallback(host.deleteCallback);
        popup.showAtCenter(v);
    }
}
