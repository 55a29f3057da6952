/*
 * Handles replies to command 67, a brief comment list for one post. The post id comes from the
 * ObjectId context stored with the request. The returned comment ids are sorted and saved on that
 * post's stored row together with the current time in seconds. Then the request is acked and
 * "post_comment_brief_received" is posted with the post id. A post missing from the database is
 * not created, but the event is still posted.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.model.RequestId;
import com.veltenex.error.AckErrorCode;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtils;
import com.veltenex.proto.WireHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BTBarGetPostCommentListBriefProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        ResponseCommentInfo response = WireHolder.wire.parseFrom(data, offset, size, ResponseCommentInfo.class);
        // A null response ends processing with no ack and no event.
        if (response != null) {
            // An error reply is only logged, and its context is not removed.
            if (response.error != null && response.error.intValue() != 0) {
                Logger.error("Ack error=" + AckErrorCode.getGameErrorMessage(response.error) + ", code=" + response.error);
            } else {
                RequestId requestId = new RequestId(response.requestid);
                // Without an ObjectId context the post cannot be identified, so nothing is saved,
                // acked or posted.
                Object tag = TCPBarRequest.removeContext(requestId);
                if (tag != null && tag instanceof ObjectId) {
                    ObjectId args = (ObjectId) tag;
                    // A null comment list is handled as empty, so the post's brief ids become an
                    // empty array.
                    List<CommentInfo> list = response.comments == null ? new ArrayList<CommentInfo>()
                            : response.comments;

                    long postId = args.getPostId();

                    List<Long> idList = new ArrayList<Long>();
                    for (int i = 0; i < list.size(); i++) {
                        CommentInfo comment = list.get(i);
                        if (comment.commentid != null) {
                            idList.add(comment.commentid);
                        }
                    }
                    Long[] commentIds = idList.toArray(new Long[idList.size()]);
                    // The ids are sorted ascending, for example 42, 7, 19 becomes 7, 19, 42;
                    // comments without a commentid are left out.
                    Arrays.sort(commentIds);
                    DBBarPostInfo dao = DatabaseManager.getInstance().getBarPostDao().get(postId);
                    if (dao != null) {
                        dao.setBriefCommentIds(commentIds);
                        dao.setBriefCommentsLastUpdateTime(TimeUtils.getCurrentSeconds());
                        DatabaseManager.getInstance().getBarPostDao().save(dao);
                    }

                    // The ack and the event follow the database save. They are sent whether or not
                    // a stored post row was found.
                    ack(response.requestid);
                    EventBus.getInstance().post("post_comment_brief_received", new NetworkEvent(requestId, postId));
                }
            }
        }
    }

    @Override
    public int getCommand() {
        return 67;
    }

    @Override
    protected void handleTimeout(byte[] protobuf, int offset) throws IOException {
        RequestObjectList request = WireHolder.wire.parseFrom(protobuf, 0, offset, RequestObjectList.class);
        // As in the other processors, the request id is decoded from the sent request bytes, and
        // the failure is reported under the same event name as a success.
        fireNetworkErrorEvent("post_comment_brief_received", new RequestId(request.requestid));
    }
}
