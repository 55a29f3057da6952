/*
 * Collects the users, bars, threads, posts and comments referenced by a batch of bar
 * notifications, fetches those not usable locally, and fires bar_got_notification_info with the
 * caller's key once the started requests have answered. fetchNotificationInfo sorts each
 * notification by type into id sets, starts one batched request per non-empty set and counts them
 * in requestNum. The five subscribers match responses by request id and call checkAllRequests,
 * which counts down. installNotification has to run before a fetch for responses to be counted,
 * and freeNotification removes the subscribers.
 */
package com.zalsabex.bars.manager;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetCommentFromMultiplePostsRequest;
import com.zalsabex.bars.network.bar.GetPostFromMultipleThreadsRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.dao.BarCommentDao;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.protocol.noti.MentionNotification;
import com.zalsabex.bars.protocol.noti.PromotionNotification;
import com.zalsabex.bars.protocol.noti.ReplyNotification;
import com.zalsabex.bars.protocol.noti.WarningNotification;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.model.RequestId;
import com.veltenex.media.UserInfoManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BTBarNotificationManager
{
    /**
     * When true, the parsers stop at user and bar ids, so only user and bar info is requested.
     */
    private boolean iconOnly;

    public BTBarNotificationManager(boolean iconOnly)
    {
        this.iconOnly = iconOnly;
    }

    /**
     * Posts and comments are queued only when missing from the local database, and comments only
     * under a non-zero post id; a non-zero thread id is always queued.
     */
    private void parseWarning(WarningNotification warning,
                              HashSet<Integer> barIds,
                              HashSet<Long> threadIds,
                              HashSet<ObjectId> postIds,
                              HashSet<ObjectId> commentIds)
    {
        if (warning != null)
        {
            barIds.add(warning.bar_id);
            if (!iconOnly && warning.thread_id != null && warning.thread_id != 0)
            {
                threadIds.add(warning.thread_id);
                if (warning.post_id != null && warning.post_id != 0)
                {
                    DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(warning.post_id);
                    if (postInfo == null)
                    {
                        postIds.add(new ObjectId(warning.bar_id, warning.thread_id, warning.post_id));
                    }

                    if (warning.comment_id != null && warning.comment_id != 0)
                    {
                        if (DatabaseManager.getInstance().getBarCommentDao().get(warning.comment_id) == null)
                        {
                            commentIds.add(new ObjectId(warning.bar_id, warning.thread_id, warning.post_id, warning.comment_id));
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike warnings and mentions, the reply's post is queued even when stored locally. Both the
     * comment and the comment it replied to are queued if missing.
     */
    private void parseReply(ReplyNotification reply,
                            HashSet<Integer> userIds,
                            HashSet<Integer> barIds,
                            HashSet<Long> threadIds,
                            HashSet<ObjectId> postIds,
                            HashSet<ObjectId> commentIds)
    {
        if (reply != null)
        {
            userIds.add(reply.userid);
            barIds.add(reply.bar_id);
            if (!iconOnly && reply.thread_id != null && reply.thread_id != 0)
            {
                threadIds.add(reply.thread_id);
                if (reply.post_id != null && reply.post_id != 0)
                {
                    postIds.add(new ObjectId(reply.bar_id, reply.thread_id, reply.post_id));
                    BarCommentDao dao = DatabaseManager.getInstance().getBarCommentDao();
                    if (reply.comment_id != null && reply.comment_id != 0)
                    {
                        if (dao.get(reply.comment_id) == null)
                        {
                            commentIds.add(new ObjectId(reply.bar_id, reply.thread_id, reply.post_id, reply.comment_id));
                        }
                    }

                    if (reply.reply_comment_id != null && reply.reply_comment_id != 0)
                    {
                        if (dao.get(reply.reply_comment_id) == null)
                        {
                            commentIds.add(new ObjectId(reply.bar_id, reply.thread_id, reply.post_id, reply.reply_comment_id));
                        }
                    }
                }
            }
        }
    }

    private void parsePromotion(PromotionNotification promotion,
                                HashSet<Integer> barIds)
    {
        if (promotion != null)
        {
            barIds.add(promotion.bar_id);
        }
    }

    /**
     * Mentions never queue comments, only user, bar, thread and missing post ids.
     */
    private void parseMention(MentionNotification mention,
                              HashSet<Integer> userIds,
                              HashSet<Integer> barIds,
                              HashSet<Long> threadIds,
                              HashSet<ObjectId> postIds)
    {
        if (mention != null)
        {
            userIds.add(mention.userid);
            barIds.add(mention.bar_id);
            if (!iconOnly && mention.thread_id != null && mention.thread_id != 0)
            {
                threadIds.add(mention.thread_id);
                if (mention.post_id != null && mention.post_id != 0)
                {
                    DBBarPostInfo post = DatabaseManager.getInstance().getBarPostDao().get(mention.post_id);
                    if (post == null)
                    {
                        postIds.add(new ObjectId(mention.bar_id, mention.thread_id, mention.post_id));
                    }
                }
            }
        }
    }

    /**
     * Each request id field holds the id of the last request of its kind; responses carrying any
     * other id are ignored.
     */
    RequestId userReqId = null;
    private EventSubscriber onUserResponse = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if (event instanceof ResponseEvent)
            {
                if (userReqId != null && userReqId.equals(((ResponseEvent)event).mRequestId))
                {
                    checkAllRequests();
                }
            }
        }
    };

    /**
     * Matches responses by the ids given through addRequestId rather than by a field, in the mode
     * its constructor argument selects.
     */
    private BTBarEventUISubscriber onBarResponse = new BTBarEventUISubscriber(BTBarSubscriberCommon.OnEventType.FIRE_FOR_ONE_REQUEST_ID)
    {
        @Override
        public void onNetworkEvent(ResponseEvent event)
        {
            checkAllRequests();
        }
    };

    RequestId threadReqId = null;
    private EventSubscriber onThreadResponse = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if (event instanceof NetworkEvent)
            {
                NetworkEvent networkEvent = (NetworkEvent) event;
                if (threadReqId != null && threadReqId.equals(networkEvent.mRequestId))
                {
                    checkAllRequests();
                }
            }
        }
    };

    RequestId postReqId = null;
    private EventSubscriber onPostResponse = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if (event instanceof NetworkEvent)
            {
                NetworkEvent networkEvent = (NetworkEvent) event;
                if (postReqId != null && postReqId.equals(networkEvent.mRequestId))
                {
                    checkAllRequests();
                }
            }
        }
    };

    RequestId commentReqId = null;
    private EventSubscriber onCommentResponse = new EventSubscriber()
    {
        @Override
        public void onEvent(BusEvent event)
        {
            if (event instanceof NetworkEvent)
            {
                if (commentReqId != null && commentReqId.equals(((NetworkEvent) event).mRequestId))
                {
                    checkAllRequests();
                }
            }
        }
    };

    public void installNotification()
    {
        // Without these registrations no response lowers requestNum, and the done event comes only
        // when no request was started.
        EventBus2.register("user_info_list", onUserResponse, ChatEvents.DEFAULT);
        EventBus2.register("get_bar_info_received", onBarResponse, ChatEvents.DEFAULT);
        EventBus2.register("get_threads_info_received", onThreadResponse, ChatEvents.DEFAULT);
        EventBus2.register("get_post_from_multiple_thread", onPostResponse, ChatEvents.DEFAULT);
        EventBus2.register("get_comment_from_multiple_post", onCommentResponse, ChatEvents.DEFAULT);
    }

    public void freeNotification()
    {
        EventBus2.unregister("user_info_list", onUserResponse, ChatEvents.DEFAULT);
        EventBus2.unregister("get_bar_info_received", onBarResponse, ChatEvents.DEFAULT);
        EventBus2.unregister("get_threads_info_received", onThreadResponse, ChatEvents.DEFAULT);
        EventBus2.unregister("get_post_from_multiple_thread", onPostResponse, ChatEvents.DEFAULT);
        EventBus2.unregister("get_comment_from_multiple_post", onCommentResponse, ChatEvents.DEFAULT);
    }

    /**
     * The count of requests still awaited. fetchNotificationInfo does not reset it, so a count
     * left from an earlier fetch carries into the next one.
     */
    private int requestNum = 0;
    private String requestKey;

    /**
     * Example: three requests started gives requestNum 3; the third matching response brings it to
     * 0 and fires the event with the current requestKey. Because of <=, any later matching
     * response fires it again.
     */
    final void checkAllRequests()
    {
        --requestNum;

        if (requestNum <= 0)
        {
            EventBus2.fire("bar_got_notification_info", new BusEvent(requestKey), ChatEvents.DEFAULT);
        }
    }

    public void fetchNotificationInfo(List<DBBarNotification> notifications, String key)
    {
        // Overwrites the key of any earlier fetch, so the completion event carries the most recent
        // key.
        this.requestKey = key;

        HashSet<Integer> uids = new HashSet<>();
        HashSet<Integer> bids = new HashSet<>();
        HashSet<Long> threads = new HashSet<>();
        HashSet<ObjectId> posts = new HashSet<>();
        HashSet<ObjectId> comments = new HashSet<>();

        // Notification types: 0 warning, 1 reply, 2 promotion, 3 mention
        for (DBBarNotification noti : notifications)
        {
            switch (noti.getType())
            {
            case 0:
                parseWarning(noti.getWarning(), bids, threads, posts, comments);
                break;
            case 1:
                parseReply(noti.getReply(), uids, bids, threads, posts, comments);
                break;
            case 2:
                parsePromotion(noti.getPromotion(), bids);
                break;
            case 3:
                parseMention(noti.getMention(), uids, bids, threads, posts);
                break;
            }
        }

        List<Integer> ids = new ArrayList<>();

        for (Integer uid : uids)
        {
            // Users whose cached info is not a valid version are refetched. The count rises only
            // when requestUserInfo reports that the request was sent.
            if (!UserInfoManager.getInstance().getUserInfo(uid).isValidVersion())
            {
                ids.add(uid);
            }
        }

        if (!ids.isEmpty())
        {
            userReqId = new RequestId();
            if (UserInfoManager.getInstance().requestUserInfo(userReqId, ids))
            {
                ++requestNum;
            }
        }

        ids = new ArrayList<>();

        DBBarInfo dbBarInfo;
        BarInfoDao dbBarInfoDao = DatabaseManager.getInstance().getBarInfoDao();

        for (Integer bid : bids)
        {
            dbBarInfo = dbBarInfoDao.get(bid);

            // Bars that are missing locally or expired are refetched in a single request.
            if (dbBarInfo == null || dbBarInfo.isExpired())
            {
                ids.add(bid);
            }
        }

        if (!ids.isEmpty())
        {
            ++requestNum;
            GetBarInfoRequest getBarInfoRequest = new GetBarInfoRequest(ids);
            // The request id is handed to onBarResponse before start(), so the response can be
            // matched.
            onBarResponse.addRequestId(getBarInfoRequest.getId());
            getBarInfoRequest.start();
        }

        if (!threads.isEmpty())
        {
            ++requestNum;
            // Thread ids are sent as the whole set, without checking the local database.
            List<GetThreadInfoRequest.RequestObject> objects = GetThreadInfoRequest.buildRequest(new ArrayList<>(threads));
            GetThreadInfoRequest getThreadInfos = new GetThreadInfoRequest(objects);
            threadReqId = getThreadInfos.getId();
            getThreadInfos.start();
        }

        if (!posts.isEmpty())
        {
            ++requestNum;
            GetPostFromMultipleThreadsRequest getPostFromMultTh = new GetPostFromMultipleThreadsRequest(new ArrayList<>(posts));
            getPostFromMultTh.start();
            postReqId = getPostFromMultTh.getId();
        }

        if (!comments.isEmpty())
        {
            ++requestNum;
            GetCommentFromMultiplePostsRequest getCommentsFromMultPosts = new GetCommentFromMultiplePostsRequest(new ArrayList<>(comments));
            getCommentsFromMultPosts.start();
            commentReqId = getCommentsFromMultPosts.getId();
        }

        // With no request started nothing will call checkAllRequests, so the event is fired here
        // and the caller still gets its key back.
        if (requestNum == 0)
        {
            EventBus2.fire("bar_got_notification_info", new BusEvent(requestKey), ChatEvents.DEFAULT);
        }
    }
}
