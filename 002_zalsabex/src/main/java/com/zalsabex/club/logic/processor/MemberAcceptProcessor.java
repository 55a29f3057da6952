/*
 * Handles the reply to a member accept request by mapping its error code to a bus event. Codes -1
 * through 5 post MEMBER_ACCEPTED_ERROR_TIPS with a matching string resource for the UI, and 6 is
 * only logged. Codes 0 and 7 count as success: the pending request is looked up so its stored
 * system event can be disabled, and then MEMBER_ACCEPTED is posted. Any other code posts nothing.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.R;
import com.veltenex.model.RequestId;
import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.network.member.MemberAcceptRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.orm.dao.ClubSysEventsDao;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.Logger;
import com.veltenex.media.MessageParser;
import com.veltenex.model.RequestId;

public class MemberAcceptProcessor extends AbstractTCPProcessor {
	
	public static final String CMD_TAG = ".CLUB_MEMBER_SET_OPT";
	
	@Override
	public void processLogic(byte[] data, int dataOffset, int dataLength) 
	{
		CommonResponse response = MessageParser.parser.parseFrom(data, dataOffset, dataLength, CommonResponse.class);
        // Every error tip carries the request id, the raw code and a string resource id, so the
        // listener can show the message without mapping the codes again.
        if (response.ErrorCode == -1) {
            // No response.
            EventBus2.getInstance().post("MEMBER_ACCEPTED_ERROR_TIPS",new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode, R.string.server_no_response));
        } else if(response.ErrorCode == 1){
        	EventBus2.getInstance().post("MEMBER_ACCEPTED_ERROR_TIPS",new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode, R.string.label_club_join_request_invalid));
        }else if(response.ErrorCode == 2){
        	EventBus2.getInstance().post("MEMBER_ACCEPTED_ERROR_TIPS",new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode, R.string.alert_club_accept_join_requst_fail));
        }else if(response.ErrorCode == 3){
        	EventBus2.getInstance().post("MEMBER_ACCEPTED_ERROR_TIPS",new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode, R.string.alert_club_full));
        }else if(response.ErrorCode == 4){
        	EventBus2.getInstance().post("MEMBER_ACCEPTED_ERROR_TIPS",new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode, R.string.label_club_join_limit_user_exceeded));
        }else if(response.ErrorCode == 5){
        	EventBus2.getInstance().post("MEMBER_ACCEPTED_ERROR_TIPS",new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode, R.string.label_user_not_exist));
        }else if(response.ErrorCode == 6){
            // Just ignore
            Logger.log("Server handle the duplicated request by client. Client side to ignore.");
        }else if (response.ErrorCode == 0 || response.ErrorCode == 7) {
            // Codes 0 and 7 share this success path. The request is found by the echoed id; when
            // it is a MemberAcceptRequest, the system event it came from is marked disabled and
            // saved.
            TCPNetworkRequest request =
                    RequestManager.getInstance().getRequest(new RequestId(response.RequestId));
            if (request instanceof MemberAcceptRequest) {
                BTClubEvent ret = ((MemberAcceptRequest) request).getEvent();
                ClubSysEventsDao sysEventDao = DatabaseManager.getInstance().getClubSysEventDao();
                DBSystemEvent sysEvent = sysEventDao.getOrCreate(ret.getId());
                sysEvent.setEnabled(false);
                sysEventDao.save(sysEvent);
            }

		    // This is posted on success even when no matching request was found, so listeners
		    // cannot rely on the system event having been disabled.
		    EventBus2.getInstance().post("MEMBER_ACCEPTED",new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode));
		}
	}

    public int getCommand() {
        // Command number this processor answers to.
        return 11;
    }
	
}
