/*
 * Declares an empty package-private final class with no members.
 */
package com.sellevel.onlinenotification.dailylife;

final class DailyLifeHolder {
}
