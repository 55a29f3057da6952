/*
 * Handles the server's acknowledgement for a new thread. A success reply supplies the thread id,
 * and the pending sending record provides the original CreatePost bytes and a JSON extra-info
 * string. From these the thread row is built, the bar's activity time is refreshed, full thread
 * info including the first post is requested, and "create_thread_received" is fired. When the
 * extra info asks for it, a share entry is built from the title, the first post's content and the
 * first attachment, and handed to BTBarShareProxy. Error 16 marks the bar deleted, using ids read
 * from the pending record before it is deleted.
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
import com.veltenex.model.RequestId;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.util.TimeUtils;
import com.veltenex.error.ErrorMessages;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.chat3.ProtoCodec;

import java.io.IOException;
import java.util.Collections;

import org.json.JSONException;

public class BTBarCreateThreadProcessor extends AbstractTCPProcessor {

    @Override
    public int getCommand() {
        return 32;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int length)
            throws IOException, JSONException {
        CommonAck obj = ProtoCodec.CursorCodec.parseFrom(buffer, offset, length,
                CommonAck.class);
        RequestId requestId = new RequestId(obj.requestid);

        // Code 2 leaves the switch and continues into the success path. Every code other than 2
        // and 16 returns with no ack and no event.
        if (obj.error != null && obj.error != 0) {
            Logger.error("Ack error=" + ErrorMessages.getMessageForError(obj.error)
                    + ", code=" + obj.error);
            switch (obj.error) {
            case 2:
                break;
            case 16:
                // Read before the sending record is deleted below, since the bar id comes only
                // from that record.
                IDEvent idEvent = getIDEvent(requestId.getValue());
                BTBarThreadSendingQueue.getInstance().ack(requestId.getValue(),
                        obj.error);
                DatabaseManager.getInstance().getBarSendingInfoDao()
                        .delete(requestId.getValue());
                if (idEvent != null) {
                    DBBarInfo barInfo = DatabaseManager.getInstance()
                            .getBarInfoDao().get(idEvent.mBarId);
                    if (barInfo != null) {
                        barInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao()
                                .save(barInfo);
                    }
                    // The IDEvent built from the stored request carries both bar and thread id,
                    // unlike the post processor, which sends -1 for the thread.
                    EventBus2.fireOnBus("bar_removed_detected", idEvent,
                            EventBusType.NETWORK_BUS);
                }
                return;
            default:
                return;
            }
        }

        long threadId = obj.objid;

        // Unlike the post processor, the queue entry is released before the pending record is
        // looked up, so it is released even when the record is missing.
        BTBarThreadSendingQueue.getInstance().ack(requestId.getValue());

        BarSendingInfoDao sendingInfoDao = DatabaseManager.getInstance()
                .getBarSendingInfoDao();
        DBBarSendingInfo sendingInfo = sendingInfoDao.get(requestId.getValue());
        // With no pending record there is no thread data to save, and listeners get a ThreadEvent
        // with null bar and thread ids.
        if (sendingInfo == null) {
            ack(obj.requestid);
            EventBus2.getInstance().fire("create_thread_received",
                    new ThreadEvent(requestId, null, null));
            return;
        }

        byte[] data = sendingInfo.getData();
        String extraInfoStr = sendingInfo.getExtraInfo();

        // The record is removed as soon as its two fields are copied into locals; everything below
        // works from data and extraInfoStr.
        sendingInfoDao.delete(requestId.getValue());

        CreatePost thread = ProtoCodec.CursorCodec.parseFrom(data, CreatePost.class);
        // The thread's own fields, such as title and attachments, are nested as bytes inside the
        // CreatePost and need a second parse.
        ThreadExtraInfo threadExtraInfo = ProtoCodec.CursorCodec.parseFrom(
                thread.threadprotoinfo.toByteArray(), ThreadExtraInfo.class);

        CreateThreadRequest.CreateThreadRequestExtraInfo extraInfo = new CreateThreadRequest.CreateThreadRequestExtraInfo(
                extraInfoStr);
        // The bar id is taken from the JSON extra info rather than from the CreatePost's barid
        // field.
        int barId = extraInfo.getBarId();

        DBBarThreadInfo threadInfo = new DBBarThreadInfo(barId, threadId,
                threadExtraInfo);
        DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);

        BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
        DBBarInfo barInfo = barInfoDao.get(barId);
        if (barInfo != null) {
            // update activity time
            barInfo.setActiveTime(TimeUtils.getCurrentSeconds());
            barInfoDao.save(barInfo);
        }

        // The locally built row holds only what was sent. This request fetches the server's
        // version of the new thread and asks for its first post as well.
        GetThreadInfoRequest getThreadRequest = new GetThreadInfoRequest(
                GetThreadInfoRequest.buildRequest(Collections
                        .singletonList(threadId)));
        getThreadRequest.setRequestFirstPost(true);
        getThreadRequest.start();

        // The ack and event fire before the sharing work, so a failure while building the share
        // does not stop listeners from seeing the new thread.
        ack(obj.requestid);
        EventBus2.getInstance().fire("create_thread_received",
                new ThreadEvent(requestId, barId, threadId));

        // The post content for the share lives in the CreatePost's own protoinfo bytes, separate
        // from the thread info.
        PostExtraInfo postExtra = ProtoCodec.CursorCodec.parseFrom(
                thread.protoinfo.toByteArray(),
                PostExtraInfo.class);

        if (extraInfo.getShareCreatedThreadToBuzz()) {
            String title = threadExtraInfo.title;
            String content = postExtra.content;
            String countryCode = BTBarManager.getBarCountryCode();
            String coverUrl = BTBarManager.getCover(barId);
            ForumShareInfo shareInfo = null;

            // 判断是纯文字还是带图片或者链接的
            if (threadExtraInfo.attachments != null
                    && threadExtraInfo.attachments.size() > 0) {
                // Only the first attachment decides the share type; later ones are ignored.
                Attachment attachment = threadExtraInfo.attachments.get(0);
                // Any tag other than "url" is parsed as a raw image.
                if ("url".equals(attachment.tag)) {
                    AttachmentRawUrl rawUrl = ProtoCodec.CursorCodec.parseFrom(
                            attachment.info.toByteArray(),
                            0,
                            attachment.info.size(),
                            AttachmentRawUrl.class);
                    // A link share uses the attachment's thumbnail and target URL.
                    shareInfo = ForumShareInfo.createLinkShare(title, content,
                            rawUrl.thumbUrl, rawUrl.url, barId, threadId, 0,
                            countryCode,
                            coverUrl, Integer.valueOf(1));
                } else {
                    AttachmentRawImage rawImage = ProtoCodec.CursorCodec.parseFrom(
                            attachment.info.toByteArray(),
                            0,
                            attachment.info.size(),
                            AttachmentRawImage.class);
                    // The shared image is the thumbnail id derived from the uploaded file name,
                    // not the file itself.
                    String imageUrl = BTBarImageManager.getInstance()
                            .getThumbId(rawImage.filename);

                    // 判断是否gif
                    if ("gif".equals(attachment.metaInfo)) {
                        // The two image calls differ only in their first flag, which is true when
                        // the attachment's metaInfo is "gif".
                        shareInfo = ForumShareInfo.createImageShare(true,
                                title,
                                content, imageUrl,
                                barId, threadId, 0, countryCode,
                                coverUrl, Integer.valueOf(1));
                    } else {
                        shareInfo = ForumShareInfo.createImageShare(false,
                                title,
                                content, imageUrl,
                                barId, threadId, 0, countryCode,
                                coverUrl, Integer.valueOf(1));
                    }
                }
            } else {
                // A thread with no attachments is still shared through createImageShare, with
                // false and an empty image URL.
                shareInfo = ForumShareInfo.createImageShare(false,
                        title, content, "", barId,
                        threadId, 0, countryCode, coverUrl,
                        Integer.valueOf(1));
            }

            BTBarShareProxy.shareThreadToBuzz(shareInfo);
        }
    }

    /**
     * Rebuilds the bar and thread ids from the stored request, with -1 for the post. It returns
     * null when no pending record exists and leaves the record in place.
     */
    private static IDEvent getIDEvent(long requestId) throws IOException {
        IDEvent idEvent = null;
        DBBarSendingInfo sendingInfo = DatabaseManager.getInstance()
                .getBarSendingInfoDao().get(requestId);
        if (sendingInfo != null) {
            byte[] data = sendingInfo.getData();
            CreatePost requestMessage = ProtoCodec.CursorCodec.parseFrom(data, CreatePost.class);
            int barId = requestMessage.barid;
            long threadId = requestMessage.threadid;
            idEvent = new IDEvent(barId, threadId, -1);
        }
        return idEvent;
    }

}
