/*
 * Plain holder for the notification screen's values, filled from NotificationPrefs and changed by
 * the toggle listeners.
 */
package com.zalsabex.ui.view.settings.notification;

final class NotificationSettings {
    public boolean appNotificationEnabled;
    public int doNotDisturbFrom;
    public boolean doNotDisturbEnabled;
    public int doNotDisturbTo;
    public boolean newFriendNotificationEnabled;
}
