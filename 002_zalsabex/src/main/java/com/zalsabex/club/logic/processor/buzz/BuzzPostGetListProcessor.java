/*
 * Reconciles a club's stored posts with a page of short post entries from the server. It loads the
 * stored posts between the request's last buzz id and the oldest id in the reply. Each reply entry
 * is matched against those posts and sorted into posts to fetch, posts whose comment version moved
 * ahead, and stored posts the server no longer lists, which are deleted. Sticky entries follow the
 * same matching and are saved as the club's sticky list. New posts are fetched with a content
 * request, and moved versions trigger a comment-list request.
 */
package com.zalsabex.club.logic.processor.buzz;

import PBData.bee_club_db.BuzzSimple;

import com.zalsabex.club.manager.BTClubBuzzManager;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.buzz.BuzzCommentGetListRequest;
import com.zalsabex.club.network.buzz.BuzzGetContentRequest;
import com.zalsabex.club.network.buzz.BuzzGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.dao.ClubBuzzPostDao;
import com.zalsabex.club.protocol.ResponseBuzzSimple;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.List;

public class BuzzPostGetListProcessor extends AbstractTCPProcessor {
    public static final String CMD_TAG = "BuzzGetListProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        ResponseBuzzSimple response = MessageParser.PARSER.parseFrom(data, offset, length, ResponseBuzzSimple.class);
        if (isValid(response)) {
            ClubBuzzPostDao clubBuzzPostDao = DatabaseManager.getInstance().getClubBuzzPostDao();
            // The request is looked up before branching, but it is finished only on the non-empty
            // path.
            BuzzGetListRequest request = (BuzzGetListRequest) RequestManager.getInstance().getRequest(new RequestId(response.RequestId));
            if (response.BuzzSimple != null && response.BuzzSimple.size() > 0) {
            	RequestManager.getInstance().finishRequest(request);
                List<Long> postInsert = new ArrayList<Long>();
                List<Long> postUpdate = new ArrayList<Long>();
                // Buzz ids serve as the time order here: the smallest id in the reply marks the
                // page's oldest edge. Ids 90, 75 and 80 give 75.
                long oldestTimestamp = Long.MAX_VALUE;
                for (BuzzSimple simple : response.BuzzSimple) {
                    if (simple.buzzid < oldestTimestamp) {
                        oldestTimestamp = simple.buzzid;
                    }
                }
                // A last buzz id of -1 leaves the range open at the top; otherwise that id is the
                // upper bound.
                long newestTimestamp = (request.getLastBuzzId() == -1) ? Long.MAX_VALUE : request.getLastBuzzId();
                // Every stored post matched by the reply is taken out of this list, so whatever
                // remains at the end is deleted.
                List<DBClubBuzzPost> localPostList = clubBuzzPostDao.getInRange(response.clubid, newestTimestamp, oldestTimestamp);
                for (BuzzSimple simple : response.BuzzSimple) {
                    // indexOf searches with a key-only post holding buzz id and club id, compared
                    // through the post class's equals.
                    int index = localPostList.indexOf(new DBClubBuzzPost(simple.buzzid.longValue(), response.clubid.intValue()));
                    if (index == -1) {
                        postInsert.add(simple.buzzid);
                        continue;
                    }
                    DBClubBuzzPost post = localPostList.get(index);
                    // Only a lower local comment version triggers an update. Local 3 against
                    // server 5 stores 5 as the server version and queues the post for a comment
                    // refresh.
                    if (post.getLocalCommentVersion() < simple.commentversion.intValue()) {
                        post.setServerCommentVersion(simple.commentversion);
                        clubBuzzPostDao.save(post);
                        postUpdate.add(post.getBuzzId());
                    }
                    // The int index selects the remove-by-position overload, which drops the
                    // matched post from the deletion list.
                    localPostList.remove(index);
                }
                
                // Sticky entries are matched against whatever the main loop left. Every sticky id,
                // matched or not, is saved in reply order as the club's sticky list.
                if (response.StickiedBuzzSimple != null) {
                    List<Long> stickList = new ArrayList<Long>();
                    for (BuzzSimple simple : response.StickiedBuzzSimple) {
                        DBClubBuzzPost post = new DBClubBuzzPost(simple.buzzid.longValue(), response.clubid.intValue());
                        int index = localPostList.indexOf(post);
                        if (index == -1) {
                            postInsert.add(simple.buzzid);
                        } else {
                            // The stored post is compared, and it is taken out of the deletion list.
                            post = localPostList.remove(index);
                            if (post.getLocalCommentVersion() < simple.commentversion.intValue()) {
                                post.setServerCommentVersion(simple.commentversion);
                                clubBuzzPostDao.save(post);
                                postUpdate.add(post.getBuzzId());
                            }
                        }
                        stickList.add(simple.buzzid);
                    }
                    LocalClubStorage.getInstance().saveStickyList(response.clubid, stickList);
                } else {
                    //no sticky posts returned: clear the local sticky list
                    if (request.isStickyRequested()) {
	                    List<Long> stickList = LocalClubStorage.getInstance().getStickyList(response.clubid);
	                    if (stickList != null && !stickList.isEmpty()) {
		                    LocalClubStorage.getInstance().saveStickyList(response.clubid, new ArrayList<Long>());
	                    }
                    }
                }
                
                int listRequestNum = request.getRequestNum();
                // Example: asked for 20 and got 12, so no older page follows. Every stored post
                // from the oldest id down to 0 joins the deletion list.
                if (response.BuzzSimple.size() < listRequestNum) {
                	//fewer results than requested: older local posts are dropped as well
                	List<DBClubBuzzPost> outRangeList = clubBuzzPostDao.getInRange(response.clubid.intValue(), oldestTimestamp, 0L);
                	localPostList.addAll(outRangeList);
                }
                
                // Leftover posts are removed from both the store and the buzz manager.
                clubBuzzPostDao.deleteBuzzPostList(localPostList);
                for (DBClubBuzzPost post : localPostList) {
                    BTClubBuzzManager.getInstance().deletePost(post.getClubId(), post.getBuzzId());
                }
                // if nothing to insert, just update the list. if there are insert, will fire when all insert got.
                if (postInsert.size() == 0) {
                    EventBus2.getInstance().post("LIST_UPDATED", new BusEvent(response.clubid));
                } else {
                    //send request for info of insert
                    BuzzGetContentRequest req = new BuzzGetContentRequest(response.clubid, postInsert);
                    req.start();
                }
                
                // Runs independently of the insert branch above, so a page can trigger both a
                // content request and a comment-list request.
                if (!postUpdate.isEmpty()) {
                    BuzzCommentGetListRequest commentReq = new BuzzCommentGetListRequest(response.clubid, postUpdate);
                    RequestManager.getInstance().startRequest(commentReq);
                }
            } else {
                // An empty first page deletes every stored post of the club. Empty later pages
                // change nothing, but LIST_UPDATED is still posted.
                if (request.getLastBuzzId() == -1) {
                    // gets all the buzz list from db if its the first page and result is empty, just delete all old buzzs of the list
                    List<DBClubBuzzPost> postList = clubBuzzPostDao.getAllBuzzPost(response.clubid.intValue());
                    clubBuzzPostDao.deleteBuzzPostList(postList);
                    for (DBClubBuzzPost post : postList) {
                        BTClubBuzzManager.getInstance().deletePost(post.getClubId(), post.getBuzzId());
                    }
                } 
                EventBus2.getInstance().post("LIST_UPDATED", new BusEvent(response.clubid));
            }
        }
    }

    public int getCommand() {
        return 35;
    }

    /**
     * Valid means a non-null reply with error code 0.
     */
    private boolean isValid(ResponseBuzzSimple response) {
        return response != null && response.ErrorCode.intValue() == 0;
    }
}
