/*
 * Reconciles a club's stored comments with the server's short comment list for a set of posts. The
 * buzz ids that the original list request asked for are taken from that request. For each buzz in
 * the reply, the ids of all its stored comments are loaded. Reply comments missing locally are
 * fetched with one content request, stored comments whose type changed are saved, and stored
 * comments absent from the reply are removed. Buzzes not waiting on a fetch, and requested buzzes
 * with no comments in the reply, go to BuzzPostVersionUpdateProcessor.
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
import com.veltenex.media.MessageParser;
import com.veltenex.model.RequestId;
import com.veltenex.util.ListUtil;
import com.veltenex.util.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BuzzCommentGetListProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = "BuzzCommentGetListProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        ResponseBuzzCommentSimple response = MessageParser.PARSER.parseFrom(data, offset, length, ResponseBuzzCommentSimple.class);
        BTClubBuzzSendingQueue.getInstance().pop(response.RequestId);
        if (response.ErrorCode.intValue() == 0 && response.BuzzCommentSimple != null) {
        	// The request is found by the reply's request id, its buzz id list is kept, and the
        	// request is then finished with the request manager.
        	BuzzCommentGetListRequest req = (BuzzCommentGetListRequest) RequestManager.getInstance().getRequest(new RequestId(response.RequestId));
        	// This list is edited below: ids seen in the reply are removed, leaving only requested
        	// buzzes that the reply did not mention.
        	List<Long> updateBuzzIds = req.getBuzzIdList();
        	RequestManager.getInstance().finishRequest(req);
            ClubBuzzCommentDao commentDao = DatabaseManager.getInstance().getClubBuzzCommentDao();
            List<Long> updateCommentId = new ArrayList<Long>();
            Map<Long, List<Long>> updatePostsComments = new HashMap<Long, List<Long>>();
            for (BuzzCommentSimple comment : response.BuzzCommentSimple) {
                // Stored comment ids are loaded once per buzz. The second loop strikes out ids the
                // reply still holds, so what remains are comments the server no longer lists.
                // Example: stored [1, 2, 3] with reply ids 1 and 3 leaves [2] to delete.
                if (!updatePostsComments.containsKey(comment.buzzid)) {
                    List<DBClubBuzzCommentInfo> buzzComment = commentDao.getAllComments(response.ClubId.intValue(), comment.buzzid.longValue());
                    List<Long> actualList = ListUtil.map(buzzComment, new Mapper<Long, DBClubBuzzCommentInfo>() {
                        @Override
                        public Long map(DBClubBuzzCommentInfo object) {
                            return object.getCommentId();
                        }
                    });
                    updatePostsComments.put(comment.buzzid, actualList);
                    // The argument is a Long, so this removes by value rather than by index.
                    updateBuzzIds.remove(comment.buzzid);
                }
            }
            Set<Long> postsUpdated = new HashSet<Long>();
            Set<Long> postsRequested = new HashSet<Long>();
            for (BuzzCommentSimple commentSimple : response.BuzzCommentSimple) {
                // The stored comment is looked up by a composite id that ClubIdUtil builds from
                // the club id and the comment id.
                DBClubBuzzCommentInfo info = commentDao.get(ClubIdUtil.getCommentId(response.ClubId, commentSimple.commentid));
                // A comment not stored yet is queued for fetching, and its buzz is marked as
                // waiting on that fetch.
                if (info == null) {
                    // INSERT.
                    updateCommentId.add(commentSimple.commentid);
                    postsRequested.add(commentSimple.buzzid);
                } else {
                    // UPDATE. modify need check.
                    if (info.getCommentType() != commentSimple.commenttype.intValue()) {
                        info.setCommentType(commentSimple.commenttype);
                        commentDao.save(info);
                        postsUpdated.add(commentSimple.buzzid);
                    }
                    // Striking the id marks the comment as still on the server. The map always has
                    // an entry here, since the first loop created one for every buzz id in the
                    // reply.
                    updatePostsComments.get(commentSimple.buzzid).remove(commentSimple.commentid);
                }
            }
            // Buzzes waiting on a fetch are dropped from this set, so only buzzes changed purely
            // by type updates are processed at this point.
            postsUpdated.removeAll(postsRequested);
            for (long buzzId : postsUpdated) {
                BuzzPostVersionUpdateProcessor.process(response.ClubId, buzzId);
            }
            // All missing comments, across every buzz, go out in a single content request.
            if (updateCommentId.size() > 0) {
                BuzzCommentGetContentRequest getSpecCmtReq = new BuzzCommentGetContentRequest(response.ClubId, updateCommentId);
                getSpecCmtReq.start();
            }
            
            // Each leftover id is deleted from the store. The buzz then gets a version update
            // unless it is waiting on fetched comments.
            for (Map.Entry<Long, List<Long>> commentEntry : updatePostsComments.entrySet()) {
            	//comments left in the list are no longer in the response
            	for (long commentId : commentEntry.getValue()) {
            		commentDao.remove(response.ClubId.intValue(), commentId);
            	}
            	long buzzId = commentEntry.getKey();
            	if (!postsRequested.contains(buzzId)) {
            		BuzzPostVersionUpdateProcessor.process(response.ClubId, buzzId);
            	}
            }
            
            //requested posts without any comment in the response
            for (long buzzId : updateBuzzIds) {
            	// Example: the request asked for buzzes [10, 11] and the reply holds comments only
            	// for 10, so 11 is processed here.
            	BuzzPostVersionUpdateProcessor.process(response.ClubId, buzzId);
            }
        }
    }

    /**
     * Returns 39, the command code this processor is registered for.
     */
    public int getCommand() {
        return 39;
    }
}
