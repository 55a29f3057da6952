/*
 * Stores full post contents returned by the server. Each post becomes a row and is added to
 * BTClubBuzzManager; then a BuzzCommentGetListRequest starts for their buzz ids, the posts are
 * written with updateBuzzPostList, and LIST_UPDATED fires for the club. A nonzero ErrorCode
 * returns before the sending queue is popped. An empty list pops the queue and then returns
 * without saving or firing.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BuzzPostGetInfoProcessor extends AbstractTCPProcessor
{
    public static final String CMD_TAG = "BuzzGetContentProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int len) throws IOException
    {
        ResponseBuzz response = MessageParser.parser.parseFrom(data, offset, len, ResponseBuzz.class);

        // The Buzz list is not null-checked; a null list fails in the loop below.
        if (!isValid(response))
        {
            return;
        }
        // Here the pop happens only after validation, whereas the create and delete processors pop
        // first.
        BTClubBuzzSendingQueue.getInstance().pop(response.RequestId);
        
        List<DBClubBuzzPost> listInfo = new ArrayList<DBClubBuzzPost>();
        List<Long> buzzIds = new ArrayList<Long>();

        for (Buzz b : response.Buzz)
        {
            DBClubBuzzPost post = new DBClubBuzzPost(b);
            listInfo.add(post);
            buzzIds.add(post.getBuzzId());
            BTClubBuzzManager.getInstance().addPost(new BTClubBuzzItem(post));

        }
        if (listInfo.isEmpty())
        {
            return;
        }
        // The club id comes from the first post and is used for the whole batch.
        int clubId = listInfo.get(0).getClubId();
        BuzzCommentGetListRequest getCommetRequest = new BuzzCommentGetListRequest(clubId, buzzIds);
        // The request carries these buzz ids. BuzzCommentGetListProcessor reads them back by
        // request id when its reply arrives.
        RequestManager.getInstance().startRequest(getCommetRequest);
        DatabaseManager.getInstance().getClubBuzzPostDao().updateBuzzPostList(listInfo);

        EventBus2.getInstance().fire("LIST_UPDATED", new BusEvent(clubId));
    }

    private boolean isValid(ResponseBuzz response)
    {
        // Fails for a null response or any nonzero ErrorCode.
        return response != null && response.ErrorCode == 0;
    }

    @Override
    public int getCommand()
    {
        return 26;
    }
}
