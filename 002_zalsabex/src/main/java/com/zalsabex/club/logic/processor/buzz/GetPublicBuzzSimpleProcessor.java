/*
 * Handles the reply listing a club's public buzz ids. When the reply carries ids, the pending
 * GetPublicBuzzSimpleRequest is looked up by the reply's RequestId and finished. A
 * BuzzGetContentRequest is then started for those ids, so the content arrives through a second
 * round trip. An empty list instead posts LIST_UPDATED for the club at once, and an invalid or
 * unparsable reply is ignored.
 */
package com.zalsabex.club.logic.processor.buzz;

import PBData.bee_club_db.BuzzSimple;

import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.buzz.BuzzGetContentRequest;
import com.zalsabex.club.network.buzz.GetPublicBuzzSimpleRequest;
import com.zalsabex.club.protocol.ResponseBuzzSimple;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.Logger;
import com.veltenex.model.RequestId;
import com.veltenex.media.MessageParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the public buzz ids of a club and requests their content.
 */
public class GetPublicBuzzSimpleProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = "GetPubissBuzzSimpleProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        ResponseBuzzSimple response = MessageParser.wire.parseFrom(data, offset, length, ResponseBuzzSimple.class);
        if (isValid(response)) {
            if (response.BuzzSimple != null && response.BuzzSimple.size() > 0) {

                // The request is found by the id echoed in the reply, and it is finished before
                // the follow-up content request starts.
                GetPublicBuzzSimpleRequest request = (GetPublicBuzzSimpleRequest) (RequestManager.getInstance()
                        .getRequest(new RequestId(response.RequestId)));
                RequestManager.getInstance().finishRequest(request);
                List<Long> buzzIds = new ArrayList<Long>();
                // Only the buzz ids are kept, in reply order; entries with ids 5, 9 and 12 give
                // the content request [5, 9, 12].
                for (BuzzSimple simple : response.BuzzSimple) {
                    buzzIds.add(simple.buzzid);
                }
                if (buzzIds.size() > 0) {
                    Logger.debug("get public buzz from the server ", new Object[0]);
                    new BuzzGetContentRequest(response.clubid, buzzIds).start();
                }
            }
            else {
                EventBus2.getInstance().post("LIST_UPDATED", new BusEvent(response.clubid));
            }

        }
    }

    public int getCommand() {
        return 47;
    }

    private boolean isValid(ResponseBuzzSimple response) {
        return response != null && response.ErrorCode == 0;
    }
}
