/*
 * Reconciles the local comment table with the server's lightweight comment list for a set of
 * posts. It pops the request from the sending queue and recovers the original
 * BuzzCommentGetListRequest to learn which buzz ids were asked about. Each server entry is then
 * sorted as new (fetched later with a BuzzCommentGetContentRequest), changed in type (saved
 * locally) or unchanged. Local comments the server no longer lists are deleted. Affected posts get
 * BuzzPostVersionUpdateProcessor.process calls, except posts that are waiting on new content.
 */
package com.zalsabex.club.logic.processor.buzz;

import PBData.bee_club_db.BuzzCommentSimple;

import com.zalsabex.club.logic.processor.buzz.custom.BuzzPostVersionUpdateProcessor;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.buzz.BuzzCommentGetContentRequest;
import com.zalsabex.club.network.buzz.BuzzCommentGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.orm.dao.ClubBuzzCommentDao;
import com.zalsabex.club.protocol.ResponseBuzzCommentSimple;
import com.zalsabex.club.util.BTClubBuzzSendingQueue;
import com.zalsabex.club.util.ClubIdUtil;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.model.RequestId;
import com.veltenex.media.MessageParser;
import com.veltenex.helper.CollectionUtils;
import com.veltenex.util.Mapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BuzzCommentGetListProcessor extends AbstractTCPProcessor
{
    public static final String CMD_TAG = "BuzzCommentGetListProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int len) throws IOException
    {
        ResponseBuzzCommentSimple response = MessageParser.parser.parseFrom(data, offset, len, ResponseBuzzCommentSimple.class);
        BTClubBuzzSendingQueue.getInstance().pop(response.RequestId);
        if (response.ErrorCode != 0 || response.BuzzCommentSimple == null)
        {
            return;
        }

        // The cast assumes the request registered under this id is a BuzzCommentGetListRequest.
        // Its buzz id list is read before finishRequest is called.
        BuzzCommentGetListRequest request = (BuzzCommentGetListRequest)RequestManager.getInstance().getRequest(new RequestId(response.RequestId));
        List<Long> buzzIds = request.getBuzzIdList();// send the set of all buzz to check whether need to delete comment
        RequestManager.getInstance().finishRequest(request);
        ClubBuzzCommentDao ds = DatabaseManager.getInstance().getClubBuzzCommentDao();
        List<Long> newCommentList = new ArrayList<Long>();
        //prepare commentIds
        HashMap<Long, List<Long>> map = new HashMap<Long, List<Long>> ();  // map buzz to comment ids
        // First pass: each buzz in the reply loads the ids of all its locally stored comments
        // once. Ids still in these lists after the second pass are the comments to delete.
        for(BuzzCommentSimple info: response.BuzzCommentSimple)
        {
            if(!map.containsKey(info.buzzid))
            {
                List<DBClubBuzzCommentInfo> commentsInfo = ds.getAllComments(response.ClubId.intValue(), info.buzzid.longValue());
                List<Long> commentIds = CollectionUtils.map(commentsInfo, new Mapper<Long, DBClubBuzzCommentInfo>() {

                    @Override
                    public Long map(DBClubBuzzCommentInfo param)
                    {
                        return param.getCommentId();
                    }
                });
                map.put(info.buzzid, commentIds);
                
                // Example: requested buzz ids [1, 2, 3] with comments only on 1 and 3 leave [2]
                // for the post check at the end.
                buzzIds.remove(info.buzzid);// send the set of all buzz to check whether need to delete post
            }
        }
        
        Set<Long> buzzChanged = new HashSet<Long>();
        Set<Long> buzzNeedGet = new HashSet<Long>();
        for(BuzzCommentSimple info: response.BuzzCommentSimple)
        {
            // Second pass: each server comment is looked up under the id that
            // ClubIdUtil.getCommentId builds from the club id and comment id.
            DBClubBuzzCommentInfo infoLocal = ds.get(ClubIdUtil.getCommentId(response.ClubId, info.commentid));
            if(infoLocal == null)
            {
                // A comment with no local row is new, and its buzz is marked as needing content.
                newCommentList.add(info.commentid);
                buzzNeedGet.add(info.buzzid);
            }
            else
            {
                // Only commenttype is compared. A known comment whose type differs is updated in
                // place, and its buzz is marked changed.
                if(infoLocal.getCommentType() != info.commenttype)
                {
                    infoLocal.setCommentType(info.commenttype);
                    ds.save(infoLocal);
                    buzzChanged.add(info.buzzid);
                }
              // Taking a matched id out of its buzz's list keeps that comment out of the deletion
              // pass. map.get finds an entry here because the first pass added every buzz id in
              // the reply.
              map.get(info.buzzid).remove(info.commentid);
            }
        }
        
        // Example: changed {1, 2} and needing content {2} leave {1}.
        buzzChanged.removeAll(buzzNeedGet);//buzz will get content
        
        for(long buzzId : buzzChanged)
        {
            BuzzPostVersionUpdateProcessor.process(response.ClubId, buzzId);
        }
        
        // All new comment ids for the club are fetched with a single content request.
        if(newCommentList.size() > 0)// new comments
        {
            BuzzCommentGetContentRequest nextRequest = new BuzzCommentGetContentRequest(response.ClubId, newCommentList);
            nextRequest.start();
        }
        //comment delete
        for(Map.Entry<Long, List<Long>> en : map.entrySet())
        {
            for(Long id: en.getValue())// delete the comments
            {
                long commentId = id;
                ds.remove(response.ClubId.intValue(), commentId);
            }
            long buzzId = en.getKey();
            // Posts waiting on new content are skipped. Every other buzz in the map gets a version
            // update, even when none of its comments were deleted.
            if(!buzzNeedGet.contains(buzzId))
            {
                BuzzPostVersionUpdateProcessor.process(response.ClubId, buzzId);
            }
        }
        //post delete 
        for(long id : buzzIds)
        {
            BuzzPostVersionUpdateProcessor.process(response.ClubId, id);
        }

    }
    

    @Override
    public int getCommand()
    {
        return 39;
    }
}
