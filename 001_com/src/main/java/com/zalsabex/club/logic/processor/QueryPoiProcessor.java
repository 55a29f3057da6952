/*
 * Parses a POI list response and republishes the POIs on the event bus as POI_INFO_LOAD. Any
 * response that is null, carries a non-zero error code or has no POI list is only logged, so
 * subscribers get no failure event.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Poi;

import com.zalsabex.club.protocol.ResponsePoiList;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.List;

public class QueryPoiProcessor extends AbstractTCPProcessor {

	public static final String CMD_TAG = ".QUERY_POI";
	ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
	
	/**
	 * Response event that adds the parsed POI list to the request id and error code. The list is
	 * the response's own object, stored as given.
	 */
	public static class EventPOINetworkInfo extends ResponseEvent {

		public final List<Poi> pois;
		
		public EventPOINetworkInfo(String requestId, int errorCode, List<Poi> pois) {
			super(requestId, errorCode);
			this.pois = pois;
		}
		
	}
	
	@Override
	public void processLogic(byte[] data, int offset, int length)
			throws IOException {

		ResponsePoiList response = MessageParser.parser.parseFrom(data, offset, length, ResponsePoiList.class);
        // All three checks are needed before posting, because subscribers read pois directly and
        // expect it to be non-null.
        if (response != null && response.ErrorCode == 0 && response.PoiInfo != null) {
            EventBus2.getInstance().post("POI_INFO_LOAD", new EventPOINetworkInfo(response.RequestId, response.ErrorCode, response.PoiInfo));
        } else {
            Logger.log("QueryPoiProcessor response error");
        }
	}

    @Override
    public int getCommand() {
        return 18;
    }

}
