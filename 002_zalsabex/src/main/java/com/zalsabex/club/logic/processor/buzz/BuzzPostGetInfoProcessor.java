/*
 * Handles a reply carrying full post contents. Each post is added to the buzz manager and the
 * batch is written to the store in one update. A comment-list request is started for the same post
 * ids, and LIST_UPDATED is posted for the club.
 */
package com.zalsabex.club.logic.processor.buzz;

import PBData.bee_club_db.Buzz;

import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.manager.BTClubBuzzManager;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.buzz.BuzzCommentGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.protocol.ResponseBuzz;
import com.zalsabex.club.util.BTClubBuzzSendingQueue;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class BuzzPostGetInfoProcessor extends AbstractTCPProcessor {

    public static final String CMD_TAG = "BuzzGetContentProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        ResponseBuzz response = MessageParser.PARSER.parseFrom(data, offset, length, ResponseBuzz.class);
        // The queue entry is popped only for valid replies, unlike the create and delete handlers.
        if (isValid(response)) {
        	BTClubBuzzSendingQueue.getInstance().pop(response.RequestId);
            // save into db
            List<DBClubBuzzPost> postList = new ArrayList<DBClubBuzzPost>();
            List<Long> postIdList = new ArrayList<Long>();
            for (Buzz buzz : response.Buzz) {
                DBClubBuzzPost postInfo = new DBClubBuzzPost(buzz);
                postList.add(postInfo);
                postIdList.add(postInfo.getBuzzId());
                // Posts reach the manager one by one, before the empty check and before the store
                // write.
                BTClubBuzzManager.getInstance().addPost(new BTClubBuzzItem(postInfo));
            }
            // An empty Buzz list returns here, after the queue pop but before any request, store
            // write or event.
            if (postList.isEmpty()) {
                return;
            }
            
            //send get list and get comments.
            int clubId = postList.get(0).getClubId();
            // The comment-list request starts before the posts are written to the store.
            BuzzCommentGetListRequest req = new BuzzCommentGetListRequest(clubId, postIdList);
            RequestManager.getInstance().startRequest(req);
            
            DatabaseManager.getInstance().getClubBuzzPostDao().updateBuzzPostList(postList);
            EventBus2.getInstance().post("LIST_UPDATED", new BusEvent(Integer.valueOf(clubId)));
        }
    }

    public int getCommand() {
        return 26;
    }

    /**
     * Valid means a non-null reply with error code 0; a null Buzz list is not checked here.
     */
    private boolean isValid(ResponseBuzz response) {
        return response != null && response.ErrorCode.intValue() == 0;
    }
}
