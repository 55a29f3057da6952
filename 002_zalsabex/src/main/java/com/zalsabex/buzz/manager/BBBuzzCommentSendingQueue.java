/*
 * Each push wraps a comment and its request id in a mapping and enqueues it under the request id's
 * long value. The base queue then calls _SendingNow, which posts the comment through the network
 * action.
 */
package com.zalsabex.buzz.manager;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.veltenex.sendqueue.SequentialSendQueue;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;

/**
 * Resends comments through SequentialSendQueue with no cap on attempts.
 */
public class BBBuzzCommentSendingQueue extends SequentialSendQueue<BBBuzzPostCommentMapping>{
    
    private static BBBuzzCommentSendingQueue ourInstance = new BBBuzzCommentSendingQueue();
    
    /**
     * Value that _SendingNow hands back to the base queue after each post attempt.
     */
    private final int DELAY_POST = 3000;
    
    private BBBuzzCommentSendingQueue(){
        setLimitSendingTimes(false);
    }
    
    public static BBBuzzCommentSendingQueue getInstance() {
        return ourInstance;
    }
    
    @Override
    protected void _onItemSendingError(long id, BBBuzzPostCommentMapping item) {
        Logger.error("post comment:%d error.", id);
    }

    @Override
    protected int _SendingNow(long id, BBBuzzPostCommentMapping item) {
        Logger.debug("post comment: %d",id);
        BBBuzzNetworkAction.getInstance().postComment(item.requestId, item.commentInfo);
        return DELAY_POST;
    }

    @Override
    protected void _onAppTerminate(long id, BBBuzzPostCommentMapping item) {
        
    }
    
    public void push(RequestId id, BBBuzzCommentInfo comment) {
       
        BBBuzzPostCommentMapping item = new BBBuzzPostCommentMapping();
        item.requestId = id;
        item.commentInfo = comment;
        
        // The long form of the request id becomes the queue key, so it is the id the callbacks
        // receive and the log lines print.
        push(id.toLong(), item);
    }
    
}
