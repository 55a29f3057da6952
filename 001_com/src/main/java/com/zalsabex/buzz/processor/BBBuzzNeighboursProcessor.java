/*
 * Handles command 13 by decoding nearby buzz locations and building the nearby ID list ordered by
 * HostDistanceCompare. Items not yet complete are stored as placeholder records in the local
 * database. Only incomplete entries among the first twenty response positions are queued for
 * fetching, split into club and non-club ID lists, and each list is fired as its own event. Errors
 * and responses without a location list only fire NEIGHOURS_BUZZ_ITEMS with the request id.
 */
package com.zalsabex.buzz.processor;

import android.location.Location;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.nearbyBuzz.NearbyBuzzList;
import com.zalsabex.locationservice.location.LocationProvider;
import com.veltenex.data.RequestId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.types.IdListEvent;
import com.veltenex.exception.LocationException;
import com.veltenex.helper.DistanceUtils;
import com.veltenex.helper.Logger;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.BuzzLocationInfo;
import com.sellevel.dailylife.BuzzNeighboursResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BBBuzzNeighboursProcessor extends AbstractTCPProcessor {
	public static String CMD_TAG = "BUZZ_NEIGHBOURS";

	@Override
	public int getCommand() {
		return 13;
	}

	/**
	 * Orders items with state 1 first, newest timestamp first among them. The rest are ordered by
	 * distance from the device location, nearer first, or by descending item ID when no location
	 * is available.
	 */
	class HostDistanceCompare implements Comparator<BBBuzzItemInfo> {
		@Override
		public int compare(BBBuzzItemInfo   lef, BBBuzzItemInfo  right) {
				long result = 0;
				Location hostlocation = null;
				try {
					// The location is read again on every comparison, and a LocationException is
					// logged and treated as no location.
					hostlocation = LocationProvider.getInstance().getLocation();
				} catch (LocationException e) {
					Logger.exception(e);
				}
				boolean locateAvialable = (hostlocation!=null);
				if(lef.getItemState() == 1 ) {
					result = ( (right.getItemState()) == 1 ) ? (right.getTimeStamp()- lef.getTimeStamp()) : -1;
				}
				else if( (right.getItemState()) == 1 ) {
					result = 1;
				}
				else {
					if(locateAvialable) {
						double leftDistance = DistanceUtils.distance(hostlocation.getLatitude() ,hostlocation.getLongitude(),lef.getLatitude(),lef.getLongitude()) ;
						double rightDistance = DistanceUtils.distance(hostlocation.getLatitude(), hostlocation .getLongitude(),right.getLatitude(),right.getLongitude());
						// Equal distances give 0, so this branch reports two items at the same
						// distance as equal.
						result = Double.compare(leftDistance, rightDistance);
					}
					else {
						// For example, left ID 5 and right ID 9 give 4, so left sorts after right.
						result = right.getItemId() - lef.getItemId();
					}
				}

			// Collapsing the long difference to its sign keeps timestamp and ID gaps beyond int
			// range from overflowing the int return value.
			return (result > 0) ? 1 : ( (result < 0) ? -1 : 0);
		}
	}


	@Override
	public void processLogic(byte[] pt, int start, int len) throws IOException {

		Wire wire = new Wire();
		BuzzNeighboursResponse response = wire.parseFrom(pt, start, len, BuzzNeighboursResponse.class);

		// A nonzero error logs the message and only signals completion for the request.
		if(response.error_no.intValue() !=0) {
			Logger.error(response.error_msg.toString());
			BusEvent evt = new BusEvent(new RequestId(response.request_id.toByteArray()));
			EventBus2.getInstance().fire("NEIGHOURS_BUZZ_ITEMS", evt);
		}
		else if(response.neighbours_buzz_infos == null) {
			// On the first page, a missing list also clears the stored nearby list before
			// completion is signalled.
			if(NearbyBuzzList.getInstance().getPageNumber() == 0) {
				NearbyBuzzList.getInstance().setNearbyBuzzList( new ArrayList<Long>());
				BusEvent evt = new BusEvent(new RequestId(response.request_id.toByteArray()));
				EventBus2.getInstance().fire("NEIGHOURS_BUZZ_ITEMS", evt);
			}
			BusEvent evt = new BusEvent(new RequestId(response.request_id.toByteArray()));
			EventBus2.getInstance().fire("NEIGHOURS_BUZZ_ITEMS", evt);
		}
		else {
			List<BBBuzzItemInfo> saveList = new ArrayList<BBBuzzItemInfo>();
			List<BBBuzzItemInfo> allList = new ArrayList<BBBuzzItemInfo>();
			List<Long> ids = new ArrayList<Long>();
			List<Long> clubList = new ArrayList<Long>();
			int loadItemNum = 20;
			int count = 0;
			for(BuzzLocationInfo fetch : response.neighbours_buzz_infos) {
				BBBuzzItemInfo itemInfo = DatabaseManager.getBuzzItemDao().get(fetch.neighbours_buzz_id);
				// A complete cached item is reused. Club items take their coordinates from the
				// response, and the others keep their stored ones.
				if(itemInfo != null && itemInfo.isComplete()) {
					if(itemInfo.isFromClub()) {
						itemInfo.setLatitude(fetch.neighbours_latitude.floatValue());
						itemInfo.setLongitude(fetch.neighbours_longitude.floatValue());
					}
				}
				else {
					// Incomplete or uncached items become placeholders with the response's
					// coordinates and timestamp, marked incomplete and not from friends. They are
					// saved later only if something is queued for fetching.
					itemInfo = new BBBuzzItemInfo(fetch.neighbours_buzz_id ,fetch.neighbours_latitude.floatValue() , fetch.neighbours_longitude.floatValue());
					itemInfo.setTimeStamp(fetch.neighbours_timestamp);
					itemInfo.setCompleteFlag(false);
					itemInfo.setFromFriends(false);
					saveList.add(itemInfo);
					if(count < loadItemNum) {
						// A positive club_id routes the ID to the club fetch list, while null or
						// zero sends it to the regular list.
						if(fetch.club_id != null && fetch.club_id>0) {
							clubList.add(fetch.neighbours_buzz_id);
						} else {
							ids.add(fetch.neighbours_buzz_id);
						}
					}

				}
				allList.add(itemInfo);
				count ++ ;
			}
			
			HostDistanceCompare compare = new HostDistanceCompare();
			Collections.sort(allList, compare);

			ArrayList<Long> idsTemp = new ArrayList<Long>();
			for(BBBuzzItemInfo  itemInfo : allList) {
				long itemId = itemInfo.getItemId();
				idsTemp.add(itemId);
			}
			NearbyBuzzList.getInstance().setNearbyBuzzList(idsTemp);

			// When nothing needs fetching, the placeholders are not saved and completion is fired
			// immediately.
			if (ids.size()<=0 && clubList.size()<=0) {
				BusEvent evt = new BusEvent(new RequestId(response.request_id.toByteArray()));
				EventBus2.getInstance().fire("NEIGHOURS_BUZZ_ITEMS", evt);
			}  else  {
				for(BBBuzzItemInfo itemInfo: saveList) {
					DatabaseManager.getBuzzItemDao().save(itemInfo);
				}
				if (ids.size()> 0) {
					IdListEvent event = new IdListEvent(ids);
					EventBus2.getInstance().fire("NEIGHOURS_BUZZ_LIST", event);
				}
				if (clubList.size()>0) {
					IdListEvent event = new IdListEvent(clubList);
					EventBus2.getInstance().fire("NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST", event);
				}
			}
		}

	}
}
