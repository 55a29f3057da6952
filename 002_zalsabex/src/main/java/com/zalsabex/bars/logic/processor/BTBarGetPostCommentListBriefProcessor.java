/*
 * Handles the brief comment list reply for a post. The post id comes from the ObjectId held as
 * request context. The sorted comment ids are saved on the cached post together with the current
 * time. A GetCommentInfoRequest is then started for the ids the comment store lacks or holds as
 * invalid, and "post_comment_brief_received" is posted with the post id.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.GetCommentInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stores the brief comment id list of a post and preloads the comment details.
 */
public class BTBarGetPostCommentListBriefProcessor
    extends AbstractTCPProcessor
{

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        final ResponseCommentInfo response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, ResponseCommentInfo.class);
        if (response == null)
        {
            return;
        }

        if (response.error != null && response.error != 0)
        {
            ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
            return;
        }

        final RequestId requestId = new RequestId(response.requestid);
        Object obj = TCPBarNetworkRequest.removeContext(requestId);
        // If the context is missing or is not an ObjectId, nothing is stored, requested or posted.
        if (obj != null && obj instanceof ObjectId)
        {
            ObjectId objectId = (ObjectId) obj;
            // A null comment list is treated as empty: an empty id array is saved and the event is
            // still posted.
            List<CommentInfo> infoList = response.comments != null ? response.comments : new ArrayList<CommentInfo>();

            long postId = objectId.getPostId();
            ArrayList<Long> idList = new ArrayList<Long>();
            for (int i = 0; i < infoList.size(); i++)
            {
                // Comments without an id are dropped rather than stored as null.
                if (infoList.get(i).commentid != null)
                {
                    idList.add(infoList.get(i).commentid);
                }
            }
            Long[] commentIds = idList.toArray(new Long[idList.size()]);
            // The ids are sorted ascending; for example, ids 30, 10, 20 are stored as 10, 20, 30.
            Arrays.sort(commentIds);

            DBBarPostInfo barPostInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
            // A post missing from the database gets no saved ids, but the preload and the event
            // below still happen.
            if (barPostInfo != null)
            {
                barPostInfo.setBriefCommentIds(commentIds);
                barPostInfo.setBriefCommentsLastUpdateTime(TimeUtils.getCurrentSeconds());
                DatabaseManager.getInstance().getBarPostDao().save(barPostInfo);
            }

            // only get info for the comment that is not in db
            ArrayList<Long> notExistIDlist = DatabaseManager.getInstance().getBarCommentDao().getNotExistOrNotValidIdList(commentIds);
            // Preload comment complete information
            GetCommentInfoRequest reuqest = new GetCommentInfoRequest(postId, notExistIDlist, null);
            // The detail request is only started here; the event below is posted without waiting
            // for it.
            reuqest.start();

            NetworkEvent<Long> event = new NetworkEvent<Long>(requestId, postId);
            EventBus.getInstance().post("post_comment_brief_received", event);
        }
    }

    public int getCommand()
    {
        return 67;
    }
}
