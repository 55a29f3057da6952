/*
 * Callbacks for taps on a buzz post. User ids are ints, item ids are longs, and a location arrives
 * as a float latitude and longitude.
 */
package com.zalsabex.buzz.ui.view;

public interface IBTBuzzPostActionHandler {
	public void onUserClick(int userId);
	public void onItemClick(long itemId);
	public void onRateClick(long itemId);
	public void onCommentClick(long itemId);
	public void onLocationClick(float latitude, float longitude);
}
