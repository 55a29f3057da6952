/*
 * Ignores its payload and schedules the presenter's refreshTask after 500 ms; it is registered for
 * club notifications.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.Listener;

final class DelayedRefreshListener implements Listener
{

    final ContactPresenter presenter;
    
    DelayedRefreshListener(ContactPresenter presenter)
    {
        this.presenter = presenter;
    }
    
    @Override
    public final void fire(Object data)
    {
        this.presenter.handler.schedule(this.presenter.refreshTask, 500);
    }

}
