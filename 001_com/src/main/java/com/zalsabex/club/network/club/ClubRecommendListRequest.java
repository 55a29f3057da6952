/*
 * Builds a FindClub packet for recommended clubs near a coordinate, and adds requestSync, a
 * blocking variant. requestSync subscribes to the RECOMMEND_CLUB_INFO_LOAD bus event, starts the
 * request and waits on a latch that the event callback releases. It then returns the clubs held in
 * local storage.
 */
package com.zalsabex.club.network.club;

import com.veltenex.event.bus.BusType;
import android.text.TextUtils;

import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.club.protocol.FindClub;
import com.zalsabex.club.protocol.UserCoordinate;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.AnyThreadSubscriber;
import com.veltenex.callsignal.FramedPacket;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/***
 * Club search request for people around.
 *
 */
public class ClubRecommendListRequest extends TCPNetworkRequest {
	private final String mName;
	private final UserCoordinate mLoc;
	/**
	 * A new latch is created on each requestSync call. The callback ignores events while this
	 * field is still null.
	 */
	CountDownLatch mCountDownLatch;
    
	/**
	 * Event callback
	 */
    private AnyThreadSubscriber mCallback = new AnyThreadSubscriber() {
        @Override
        public void onEvent(BusEvent eventArgs) {
            if ( mCountDownLatch != null) {
                mCountDownLatch.countDown();
            }
        }
    };
    
	public ClubRecommendListRequest(final String name, final double latitude, final double longitude) {
		super(".RECOMMEND_CLUB_LIST");
		this.mName = name;
		final UserCoordinate.Builder k = new UserCoordinate.Builder();
        k.latitude(latitude);
        k.longitude(longitude);
        this.mLoc = k.build();
	}

	@Override
	protected FramedPacket getNetworkPacket() {
		FindClub.Builder builder = new FindClub.Builder();
		builder.RequestId(getId().toDecimalString());
		if (!TextUtils.isEmpty(mName)) {
		    
			builder.Name(mName);
		}
		builder.Location(mLoc);
		return new FramedPacket(0xa2, 53, builder.build().toByteArray());
	}
	
	/**
	 * Send a request and block the thread until a timeout period is reached or a response is returned
	 * @return Information collected
	 * @throws InterruptedException
	 */
	public List<DBFindClubInfo> requestSync() throws InterruptedException {
	    EventBus2.subscribe("RECOMMEND_CLUB_INFO_LOAD", mCallback, BusType.NETWORK_BUS);
	    
	    //Make request
		RequestManager.getInstance().startRequest(this);
		
        // The wait is capped at 5 * 1000 = 5000 ms, and its boolean result is ignored. On a
        // timeout the method still goes on to read storage.
        mCountDownLatch = new CountDownLatch(1);
        mCountDownLatch.await(5 * 1000, TimeUnit.MILLISECONDS);
        
        // Unsubscribing after the wait stops this callback from counting down on later load
        // events.
        EventBus2.unsubscribe("RECOMMEND_CLUB_INFO_LOAD", mCallback, BusType.NETWORK_BUS);
		
		// The list is read from LocalClubStorage rather than from the reply, so after a timeout it
		// can hold whatever was stored before.
		return LocalClubStorage.getInstance().getLookAroundClubs();
	}
}
