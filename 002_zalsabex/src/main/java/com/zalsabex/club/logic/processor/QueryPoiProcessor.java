/*
 * Forwards a POI query result to the event bus as POI_INFO_LOAD, wrapping the POI list and the
 * request id in EventPOINetworkInfo.
 */
package com.zalsabex.club.logic.processor;

import PBData.bee_club_db.Poi;
import com.veltenex.model.RequestId;

import com.zalsabex.club.protocol.ResponsePoiList;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.Logger;
import com.veltenex.media.MessageParser;

import java.util.List;

public class QueryPoiProcessor extends AbstractTCPProcessor {

	public static final String CMD_TAG = ".QUERY_POI";

	ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

	/**
	 * Response event that also carries the list of POIs the server returned, held as given.
	 */
	public static class EventPOINetworkInfo extends ResponseEvent {
		public final List<Poi> pois; 

		public EventPOINetworkInfo(String requestId, int errorCode, List<Poi> pois) {
			super(new RequestId(requestId), errorCode);
			this.pois = pois;
		}

	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		
		ResponsePoiList response = MessageParser.parser.parseFrom(data, offset, length, ResponsePoiList.class);

		// A null parse, a non-zero error code or a missing list is only logged. No event is
		// posted, so a waiting listener receives nothing for this request.
		if (response == null || response.ErrorCode != 0 || response.PoiInfo == null) {
			Logger.log("QueryPoiProcessor response error");
			return;
		}

		EventBus2.getInstance().post("POI_INFO_LOAD", new EventPOINetworkInfo(response.RequestId, response.ErrorCode, response.PoiInfo));
	}

	public int getCommand() {
		return 18;
	}
}
