/*
 * Reconciles the club's local posts with one page of the server's lightweight post list, using the
 * original BuzzGetListRequest to know where the page starts and how many posts were asked for.
 * Posts unknown locally are fetched with a BuzzGetContentRequest. Known posts with a newer server
 * comment version get that version saved and a BuzzCommentGetListRequest. The sticky list is
 * rebuilt from the reply. Stored posts in the page's range that the server did not return are
 * deleted from the table and the BTClubBuzzManager cache. LIST_UPDATED fires only when nothing
 * needs fetching.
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
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BuzzPostGetListProcessor extends AbstractTCPProcessor
{
    public static final String CMD_TAG = "BuzzGetListProcessor";

    @Override
    public void processLogic(byte[] data, int offset, int len) throws IOException
    {
        ResponseBuzzSimple response = MessageParser.parser.parseFrom(data, offset, len, ResponseBuzzSimple.class);

        if (!isValid(response))
        {
            return;
        }

        ClubBuzzPostDao ds = DatabaseManager.getInstance().getClubBuzzPostDao();

        // The request is needed for getLastBuzzId, isStickyRequested and getRequestNum. It is also
        // read on the empty-page branch, where finishRequest is not called.
        BuzzGetListRequest request = (BuzzGetListRequest)RequestManager.getInstance().getRequest(new RequestId(response.RequestId));
        if(response.BuzzSimple != null && response.BuzzSimple.size()> 0)
        {
            RequestManager.getInstance().finishRequest(request);
            // Lowest buzz id on this page. Example: ids 120, 118 and 115 give 115.
            long lowest = Long.MAX_VALUE;
            for(BuzzSimple info: response.BuzzSimple)
            {
                if(info.buzzid < lowest)
                {
                    lowest = info.buzzid;
                }
            }
            long startId = request.getLastBuzzId();
            // A last buzz id of -1 is treated as the first page, and the range starts at
            // Long.MAX_VALUE. Example: -1 with lowest 115 loads stored posts from Long.MAX_VALUE
            // down to 115.
            if(startId == -1)
            {
                startId = Long.MAX_VALUE;
            }
            
            List<DBClubBuzzPost> oldbuzzs = ds.getInRange(response.clubid, startId, lowest);// The range may includes over due post

            List<Long> needContentIds = new ArrayList<Long>();// post need update
            // Ids of known posts whose server comment version is newer. Their comment lists are
            // requested at the end.
            List<Long> sended = new ArrayList<Long>();
            for(BuzzSimple info: response.BuzzSimple)
            {
                
                // A probe bean holding only buzz id and club id. indexOf relies on
                // DBClubBuzzPost.equals to match it to the stored post.
                DBClubBuzzPost oldPost = new DBClubBuzzPost(info.buzzid.longValue(), response.clubid.intValue());
                int id = oldbuzzs.indexOf(oldPost);
                if(id == -1)
                {
                    needContentIds.add(info.buzzid);
                }
                else
                {
                    DBClubBuzzPost post  = oldbuzzs.get(id);
                    // Example: local version 3 and server version 5 save 5 as the server comment
                    // version and queue the buzz for a comment list. The local version is left
                    // unchanged.
                    if(post.getLocalCommentVersion() < info.commentversion)
                    {
                      post.setServerCommentVersion(info.commentversion);
                      ds.save(post);
                      sended.add(post.getBuzzId());
                    }
                    // id is an int, so this removes by index.
                    oldbuzzs.remove(id);// removed from deleting
                }
            }
            // update sticky
            if(response.StickiedBuzzSimple != null)
            {
                List<Long> sticks = new ArrayList<Long>();
                for(BuzzSimple info: response.StickiedBuzzSimple)
                {
                    DBClubBuzzPost post = new DBClubBuzzPost(info.buzzid.longValue(), response.clubid.intValue());
                    
                    
                    int id = oldbuzzs.indexOf(post);
                    if(id == -1)
                    {
                        needContentIds.add(info.buzzid);
                    }
                    else
                    {
                        // This compares the stored post, which is taken out of the deletion list.
                        post = oldbuzzs.remove(id);// removed from deleting
                        if(post.getLocalCommentVersion() < info.commentversion)
                        {
                            post.setServerCommentVersion(info.commentversion);
                            ds.save(post);
                            sended.add(post.getBuzzId());
                        }
                    }   
                    // Every sticky id is kept in reply order, whether or not it was found locally.
                    sticks.add(info.buzzid);
                }                

                // The saved list replaces the club's previous sticky list.
                LocalClubStorage.getInstance().saveStickyList(response.clubid, sticks);
            }
            else
            {
                // When a sticky list was asked for but none came back, the stored list is cleared,
                // but only if it is non-empty.
                if(request.isStickyRequested())
                {
                    List<Long> oldSticks = LocalClubStorage.getInstance().getStickyList(response.clubid);
                    if(oldSticks != null && !oldSticks.isEmpty())
                    {
                        LocalClubStorage.getInstance().saveStickyList(response.clubid, new ArrayList<Long>());
                    }
                }
            }
        
            int req = request.getRequestNum();

            // A page shorter than the requested count is the last page. Example: 20 requested and
            // 12 returned also add every stored post from lowest down to 0 to the deletion list.
            if(response.BuzzSimple.size() < req) // all data get
            {
                oldbuzzs.addAll(ds.getInRange(response.clubid.intValue(), lowest, 0L));
            }
            // oldbuzzs now holds only posts that were in range but absent from both the main and
            // sticky lists.
            ds.deleteBuzzPostList(oldbuzzs);
            for (DBClubBuzzPost post : oldbuzzs)
            {
                BTClubBuzzManager.getInstance().deletePost(post.getClubId(), post.getBuzzId());// delete post need delete from cache
            }
            
            // When posts are still being fetched, no event fires here.
            if(needContentIds.size() == 0)
            {
                EventBus2.getInstance().fire("LIST_UPDATED", new BusEvent(response.clubid));
            }
            else
            {
                BuzzGetContentRequest nextRequest = new BuzzGetContentRequest(response.clubid, needContentIds);
                nextRequest.start();
            }
            if(!sended.isEmpty())
            {
                BuzzCommentGetListRequest getCommetRequest = new BuzzCommentGetListRequest(response.clubid, sended);
                RequestManager.getInstance().startRequest(getCommetRequest);
            }
        }
        else
        {
            // An empty reply to the first page deletes every stored post of the club. An empty
            // later page deletes nothing.
            if(request.getLastBuzzId() == -1)// delete all
            {
                List<DBClubBuzzPost> posts = ds.getAllBuzzPost(response.clubid.intValue());
                ds.deleteBuzzPostList(posts);
                for(DBClubBuzzPost post : posts)
                {
                    BTClubBuzzManager.getInstance().deletePost(post.getClubId(), post.getBuzzId());// delete post need delete from cache
                }
            }
            // update the ui
            EventBus2.getInstance().fire("LIST_UPDATED", new BusEvent(response.clubid));
        }
    }

    @Override
    public int getCommand()
    {
        return 35;
    }

    private boolean isValid(ResponseBuzzSimple response)
    {
        return response != null && response.ErrorCode == 0;
    }
}
