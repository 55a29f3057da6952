/*
 * Holds one shared static LogoutAction instance; the field is public and not final, so callers can
 * replace it.
 */
package com.zalsabex.logout;

import com.veltenex.event.Listener;

public final class LogoutHolder {
    public static Listener logoutAction = new LogoutAction();
}
