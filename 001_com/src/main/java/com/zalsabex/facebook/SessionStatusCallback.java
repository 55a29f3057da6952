/*
 * Handles every state change of the sessions that SessionManager opens or asks for permissions on.
 * When a session opens, it runs the queued tasks; a failed login shows a toast and fires an auth
 * error event.
 */
package com.zalsabex.facebook;

import com.zalsabex.fbshare.SessionTasks;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.util.AppLog;
import com.facebook.Session;
import com.facebook.SessionState;

final class SessionStatusCallback implements Session.StatusCallback
{
    final SessionManager manager;
    
    SessionStatusCallback(SessionManager manager)
    {
        this.manager = manager;
    }
    
    @Override
    public final void call(final Session session, final SessionState state, Exception exception) {
        if(session.isOpened())
        {
            // Removing itself first stops later state changes of this session from running the
            // queue again.
            session.removeCallback(this);
            // The session is made active before the queued tasks run, so that they find it through
            // Session.getActiveSession.
            Session.setActiveSession(session);
            SessionTasks.runPending();
            AppLog.debug("auth session is active");
        }
        else
        {
            AppLog.debug("auth session is not open");
            // Other states that are not open only log, and queued tasks stay pending for the next
            // open.
            if(session.getState().equals(SessionState.CLOSED_LOGIN_FAILED))
            {
                ToastManager.getInstance().showToastWithLogRes(StringResources.facebook_error);
                AuthEvents.getInstance().getAuthError().fire(153);
            }
        }
    }
    
}
