/*
 * Orders buzz items for the nearby list: items in state 1 come first, newest first; the rest are
 * ordered by distance from the device's last known location, or by descending item id when no
 * location is known.
 */
package com.zalsabex.buzz.processor;

import android.location.Location;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.util.UserDisplayHelper;

import java.util.Comparator;

class BBBuzzNeighboursProcessor$HostDistanceCompare implements Comparator<BBBuzzItemInfo>
{
    private final BBBuzzNeighboursProcessor processor;

    BBBuzzNeighboursProcessor$HostDistanceCompare(BBBuzzNeighboursProcessor processor)
    {
        this.processor = processor;
    }

    @Override
    public int compare(BBBuzzItemInfo lhs, BBBuzzItemInfo rhs)
    {
        long result = 0;
        boolean hasLocation = false;

        // The location is read again on every comparison, so a sort uses whatever the locator
        // holds at each call.
        Location location = DeviceLocator.getInstance().getLastLocation();
        if (location != null)
            hasLocation = true;
        
        // First: buzzes in state 1 are sorted in the first place,
        // ordered among themselves by descending time stamp
        if (lhs.getItemState() == 1) {
            if (rhs.getItemState() == 1) {
                return rhs.getTimeStamp() - lhs.getTimeStamp();
            } else {
                return -1;
            }
        } else if (rhs.getItemState() == 1) {
            return 1;
        }
        // Second : nearest neighbours
        else {
            if (hasLocation) {
                // distance2 belongs to lhs and distance1 to rhs, so the nearer item sorts first.
                double distance2 = UserDisplayHelper.calculateDistance(location.getLatitude(), location.getLongitude(),
                        lhs.getLatitude(), lhs.getLongitude());
                double distance1 = UserDisplayHelper.calculateDistance(location.getLatitude(), location.getLongitude(),
                        rhs.getLatitude(), rhs.getLongitude());
                // Equal distances give 0, so two items at the same distance compare as equal.
                result = Double.compare(distance2, distance1);
            } else {
                // Without a location, larger item ids sort first: lhs 5 and rhs 9 give 4, which
                // becomes 1.
                result = rhs.getItemId() - lhs.getItemId();
            }
        }
        // Collapses the long difference to -1, 0 or 1.
        return result > 0 ? 1 : (result == 0 ? 0 : -1);
    }

}
