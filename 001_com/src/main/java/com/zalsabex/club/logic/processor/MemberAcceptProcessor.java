/*
 * Handles the server reply to accepting a club join request. Known failure codes become
 * MEMBER_ACCEPTED_ERROR_TIPS events, each carrying a string resource for the message to show. A
 * duplicate-request code is only logged. Success codes disable the local system event linked to
 * the pending MemberAcceptRequest and then post MEMBER_ACCEPTED. Codes outside -1 through 7 post
 * nothing.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.network.member.MemberAcceptRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.orm.dao.ClubSysEventsDao;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

import java.io.IOException;

public class MemberAcceptProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = ".CLUB_MEMBER_SET_OPT";

    @Override
    public void processLogic(byte[] data, int offset, int length)
    throws IOException {
        CommonResponse response = MessageParser.parser.parseFrom(data, offset, length, CommonResponse.class);
        
        // Each error event carries the request id, the raw code and a string resource id, so the
        // subscriber can show the message without mapping codes itself.
        if (response.ErrorCode == -1) {
            EventBus2.getInstance().post("MEMBER_ACCEPTED_ERROR_TIPS", new ResponseEvent(new RequestId(response.RequestId).toByteString(), response.ErrorCode, R.string.server_no_response));
        } else if (response.ErrorCode == 1) {
            EventBus2.getInstance().post("MEMBER_ACCEPTED_ERROR_TIPS", new ResponseEvent(new RequestId(response.RequestId).toByteString(), response.ErrorCode, R.string.label_club_join_request_invalid));
        } else if (response.ErrorCode == 2) {
            EventBus2.getInstance().post("MEMBER_ACCEPTED_ERROR_TIPS", new ResponseEvent(new RequestId(response.RequestId).toByteString(), response.ErrorCode, R.string.alert_club_accept_join_requst_fail));
        } else if (response.ErrorCode == 3) {
            EventBus2.getInstance().post("MEMBER_ACCEPTED_ERROR_TIPS", new ResponseEvent(new RequestId(response.RequestId).toByteString(), response.ErrorCode, R.string.alert_club_full));
        } else if (response.ErrorCode == 4) {
            EventBus2.getInstance().post("MEMBER_ACCEPTED_ERROR_TIPS", new ResponseEvent(new RequestId(response.RequestId).toByteString(), response.ErrorCode, R.string.label_club_join_limit_user_exceeded));
        } else if (response.ErrorCode == 5) {
            EventBus2.getInstance().post("MEMBER_ACCEPTED_ERROR_TIPS", new ResponseEvent(new RequestId(response.RequestId).toByteString(), response.ErrorCode, R.string.label_user_not_exist));
        } else if (response.ErrorCode == 6) {
            // Code 6 posts no event, so the UI receives neither success nor error for this request
            // id.
            Logger.log("Server handle the duplicated request by client. Client side to ignore.");        
        } else if (response.ErrorCode == 0 || response.ErrorCode == 7) {                
            // The pending request is looked up by the response's request id to recover the club
            // event it was accepting. If the request is missing or of another type, the system
            // event is left alone but MEMBER_ACCEPTED is still posted.
            TCPNetworkRequest request = RequestManager.getInstance().getRequest(new RequestId(response.RequestId));
            if (request instanceof MemberAcceptRequest) {
            BTClubEvent event = ((MemberAcceptRequest) request).getEvent();
            ClubSysEventsDao clubSysEventDao = DatabaseManager.getInstance().getClubSysEventDao();
            DBSystemEvent systemEvent = clubSysEventDao.getOrCreate(event.getId());
            // Disabling and saving the matching system event keeps the join request from being
            // offered for acceptance again.
            systemEvent.setEnabled(false);
            clubSysEventDao.save(systemEvent);
            }
            EventBus2.getInstance().post("MEMBER_ACCEPTED", new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode));
        }
    }
    
    @Override
    public int getCommand() {
        return 11;
    }

}
