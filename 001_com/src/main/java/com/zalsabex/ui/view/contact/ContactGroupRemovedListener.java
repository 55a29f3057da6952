/*
 * Listener for a group being taken off the contact list. If the presenter has a selected group, it
 * saves that group's current option back through saveMyOption and toasts the removal. It then
 * cancels any pending load, hides the progress indicator and schedules a refresh. With no selected
 * group, nothing happens.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.app.mm.R;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.ToastManager;

final class ContactGroupRemovedListener implements Listener {

    final ContactPresenter controller;
    ContactGroupRemovedListener(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void fire(Object data) {
        if(this.controller.selectedGroup != null) {
            this.controller.selectedGroup.getGroup().saveMyOption(this.controller.selectedGroup.getGroup().getMyOption());
            ToastManager.getInstance().showToastRes(R.string.group_removed_from_contact);
            if (controller.loadTask != null) {
                MainThread.getInstance().cancel(controller.loadTask);
                ((BTContactView)controller._getHostView())._hideOp();
            }
            this.controller.scheduleRefresh();
        }
    }
}
