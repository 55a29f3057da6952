/*
 * Handles the server's acknowledgement for a thread-creation request. On success the request's
 * stored CreatePost and JSON extra info are read from the sending-info table and deleted. A new
 * thread row is then saved under the server's objid, the bar's active time is refreshed, the
 * thread's info including its first post is requested, and "create_thread_received" is posted.
 * When the user opted in, the thread is afterwards shared to Buzz. Error 16 ends the request,
 * marks the bar deleted and posts a removal event; any other error except 2 just returns.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.network.CreateThreadRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.orm.dao.BarSendingInfoDao;
import com.zalsabex.bars.protocol.cmd.Attachment;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.protocol.cmd.AttachmentRawUrl;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.zalsabex.bars.share.BTBarShareProxy;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.data.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.proto.MessageParser;

import java.util.Collections;

public class BTBarCreateThreadProcessor extends AbstractTCPProcessor {
    
    @Override
    public void processLogic(byte[] data, int offset, int length) {
        // Stays null when the stored row is missing, so the event then carries null bar and thread
        // ids.
        Integer barId = null;
        CommonAck ack = (CommonAck) MessageParser.parser.parseFrom(data,
                offset, length, CommonAck.class);

        RequestId requestId = new RequestId(ack.requestid);
        if ((ack.error != null) && (ack.error != 0)) {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error)
                    + ", code=" + ack.error);
            
            switch (ack.error) {
            // Error 2 leaves the switch and continues on the success path.
            case 2:
                break;
            case 16: {
                // Called before the stored row is deleted below, because getIDEvent parses that
                // row.
                IDEvent iEvent = getIDEvent(requestId.getId());
                
                BTBarThreadSendingQueue.getInstance().ack(requestId.getId(), ack.error);
                DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());
                
                if(iEvent != null) {
                    // The bar row is looked up by the event's bar id; unlike in the post
                    // processor, this event also keeps the thread id.
                    int barId1 = iEvent.mBarId;
                    
                    // update database if exists
                    DBBarInfo barinfo = DatabaseManager.getInstance().getBarInfoDao().get(barId1);
                    if (barinfo != null) {
                        barinfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao().save(barinfo);
                    }
                    
                    // fire event
                    EventBus2.post("bar_removed_detected", iEvent, ChatEvents.DEFAULT_SCOPE);
                }

                return;
            }
            // Other error codes return without acknowledging the queue or the server.
            default:
                return;
            }
        }
        
        // On success objid is the id the server assigned to the new thread.
        long threadId = ack.objid;
        
        // acknowledge the sending queue
        BTBarThreadSendingQueue.getInstance().ack(requestId.getId());
        
        // The queue has already been acknowledged at this point, so it is cleared even when the
        // stored row turns out to be missing.
        BarSendingInfoDao sidao = DatabaseManager.getInstance().getBarSendingInfoDao();
        DBBarSendingInfo sInfo = sidao.get(requestId.getId());
        // Without the stored request nothing can be saved locally; the server is still
        // acknowledged and listeners get an event with null ids.
        if (sInfo == null) {
            ack (ack.requestid);
            ThreadEvent tEvent = new ThreadEvent(requestId, null, null);
            EventBus2.getInstance().post("create_thread_received", tEvent);
            return;
        }

        byte[] dataPayload = sInfo.getData();
        String extraPayload = sInfo.getExtraInfo();
        // The row is deleted as soon as both payloads are held in locals; everything below works
        // from those copies.
        sidao.delete(requestId.getId());
        
        // save thread data into database
        CreatePost createPost = (CreatePost) MessageParser.parser.parseFrom(dataPayload, CreatePost.class);
        // The thread's title and attachments travel inside the CreatePost as a nested encoded
        // ThreadExtraInfo, which is decoded here with a second parse.
        ThreadExtraInfo threadProtoInfo = (ThreadExtraInfo) MessageParser.parser.parseFrom(createPost.threadprotoinfo.toByteArray(), ThreadExtraInfo.class);
        
        CreateThreadRequest.CreateThreadRequestExtraInfo extraInfo = new CreateThreadRequest.CreateThreadRequestExtraInfo(extraPayload);
        // The bar id comes from the JSON extra info, not from the CreatePost.
        barId = extraInfo.getBarId();
        DBBarThreadInfo newThreadInfo = new DBBarThreadInfo(barId, threadId, threadProtoInfo);

        // save into database
        DatabaseManager.getInstance().getBarThreadDao().save(newThreadInfo);
        
        //update Active time
        BarInfoDao barDao = DatabaseManager.getInstance().getBarInfoDao();
        // Only a cached bar gets its active time refreshed; a missing bar row is not created.
        DBBarInfo barinfo = barDao.get(barId);
        if (barinfo != null) {
            barinfo.setActiveTime(TimeUtil.now());
            barDao.save(barinfo);
        }

        // The request holds a one-element list with the new thread id, and setRequestFirstPost
        // asks for that thread's first post as well.
        GetThreadInfoRequest request = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(Collections.singletonList(threadId)));
        request.setRequestFirstPost(true);
        request.start();

        // The server ack and the event are sent only after the thread is saved; the share below
        // runs after listeners have been notified.
        ack(ack.requestid);
        ThreadEvent tEvent = new ThreadEvent(requestId, barId, threadId);
        EventBus2.getInstance().post("create_thread_received", tEvent);
        
        // The post body is a second nested message, and it supplies the shared content.
        PostExtraInfo postProtoInfo = (PostExtraInfo) MessageParser.parser.parseFrom(createPost.protoinfo.toByteArray(), PostExtraInfo.class);
        // The thread is shared only when the extra info's flag is Boolean.TRUE.
        if (extraInfo.getShareCreatedThreadToBuzz()==Boolean.TRUE) {
            String title  = threadProtoInfo.title;
            String content = postProtoInfo.content;
            
            String country = BTBarManager.getBarCountryCode();
            // barId is unboxed here and cast to int for the share calls.
            String cover = BTBarManager.getCover((int)barId);
            
            ForumShareInfo buzzForumInfo = null;
            // Only the first attachment decides the form of the share; any further attachments are
            // ignored.
            if (threadProtoInfo.attachments != null && threadProtoInfo.attachments.size() > 0) {
                int bodyIndex = 0;
                Attachment attach = threadProtoInfo.attachments.get(bodyIndex);
                String tag = attach.tag;
                // A "url" tag decodes the attachment as a link and shares its thumbnail and
                // address; every other tag is decoded as an image.
                if ("url".equals(tag)) {
                    AttachmentRawUrl urlInfo = (AttachmentRawUrl) MessageParser.parser.parseFrom(attach.info.toByteArray(), 0, attach.info.size(), AttachmentRawUrl.class);
                    buzzForumInfo = ForumShareInfo.create(title, content, urlInfo.thumbUrl, urlInfo.url, (int)barId, threadId, 0L, country, cover, Integer.valueOf(1));
                } else {
                    AttachmentRawImage imgInfo = (AttachmentRawImage) MessageParser.parser.parseFrom(attach.info.toByteArray(), 0, attach.info.size(), AttachmentRawImage.class);
                    // The share uses the thumbnail id looked up from the image's file name, not
                    // the file name itself.
                    String imgId = BTBarImageManager.getInstance().getThumbId(imgInfo.filename);
                    // A "gif" metaInfo sets the first flag to true; every other value sets it to
                    // false.
                    if ("gif".equals(attach.metaInfo)) {
                        buzzForumInfo = ForumShareInfo.create(true, title, content, imgId, (int)barId, threadId, 0L, country, cover, Integer.valueOf(1));
                    } else {
                        buzzForumInfo = ForumShareInfo.create(false, title, content, imgId, (int)barId, threadId, 0L, country, cover, Integer.valueOf(1));
                    }
                }
            } else {// no attachment
                // With no attachments the share is built with an empty image id.
                buzzForumInfo = ForumShareInfo.create(false, title, content, "", (int)barId, threadId, 0L, country, cover, Integer.valueOf(1));
            }
            
            BTBarShareProxy.shareThreadToBuzz(buzzForumInfo);
        }
    }

    @Override
    public int getCommand() {
        return 32;
    }
    
    /**
     * Rebuilds the bar and thread ids from the stored CreatePost for the error path, with -1 as
     * the post id, and returns null when no row exists.
     */
    private static IDEvent getIDEvent(long requestId) {
        int barId = -1;
        long threadId = -1;
        IDEvent iEvent = null;
        DBBarSendingInfo ssInfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId);
        if (ssInfo != null) {
            byte[] dataPayload = ssInfo.getData();
            CreatePost createPost = (CreatePost) MessageParser.parser.parseFrom(dataPayload, CreatePost.class);
            barId = createPost.barid;
            threadId = createPost.threadid;
            iEvent = new IDEvent(barId, threadId, -1);
        }
        
        return iEvent;
    }
}
