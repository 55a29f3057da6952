/*
 * Empty package-private class with no members or behavior.
 */
package com.sellevel.onlinenotification;

final class OnlineNotificationStubA {}
