/*
 * Orders buzz items for the neighbours list. Items whose state is 1 come first, newest timestamp
 * first among them. The rest follow by distance from the device's last known location, nearest
 * first, or by descending item id when no location is known.
 */
package com.zalsabex.buzz.handler;

import android.location.Location;

import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.util.UserDisplayHelper;

import java.util.Comparator;

final class BuzzDistanceComparator implements Comparator {
    final NeighboursBuzzHandler handler;

    BuzzDistanceComparator(NeighboursBuzzHandler handler) {
        this.handler = handler;
    }

    @Override
    public final int compare(Object leftObj, Object rightObj) {
        BBDailyLifeItemInfo leftItem = (BBDailyLifeItemInfo) leftObj;
        BBDailyLifeItemInfo rightItem = (BBDailyLifeItemInfo) rightObj;
        // Read again on every comparison, so whether a pair is ordered by distance or by id
        // depends on what the locator returns at that moment.
        Location location = DeviceLocator.getInstance().getLastLocation();
        boolean isLocationAvailable = location != null;
        if (leftItem.getItemState() == 1) {
            // Two state-1 items order by timestamp, newest first: left 100 and right 200 gives 200
            // - 100 = 100, which puts left after right.
            return rightItem.getItemState() == 1 ? rightItem.getTimeStamp() - leftItem.getTimeStamp() : -1;
        } else if (rightItem.getItemState() == 1) {
            return 1;
        } else {
            long diff = 0L;
            if (isLocationAvailable) {
                double leftDistance = UserDisplayHelper.calculateDistance(location.getLatitude(), location.getLongitude(), leftItem.getLatitude(), leftItem.getLongitude());
                double rightDistance = UserDisplayHelper.calculateDistance(location.getLatitude(), location.getLongitude(), rightItem.getLatitude(), rightItem.getLongitude());
                if (leftDistance - rightDistance > 0.0D) {
                    diff = 1L;
                } else if (leftDistance - rightDistance < 0.0D) {
                    diff = -1L;
                }
            } else {
                // Without a location the ids decide, largest first: ids 5 and 9 give 9 - 5 = 4,
                // which puts 5 after 9.
                diff = rightItem.getItemId() - leftItem.getItemId();
            }

            if (diff > 0L) {
                return 1;
            } else {
                return diff < 0L ? -1 : 0;
            }
        }
    }
}
