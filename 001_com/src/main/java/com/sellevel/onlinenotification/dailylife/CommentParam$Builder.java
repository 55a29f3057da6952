/*
 * Collects item and comment ids for a CommentParam, and its fluent setters return the builder so
 * calls chain. build refuses to finish while the required item id is unset, and the copy
 * constructor starts from an existing message's values.
 */
package com.sellevel.onlinenotification.dailylife;

import com.squareup.wire.Message;

public final class CommentParam$Builder extends Message.Builder<CommentParam>
{
    
    public Long item_id;
    public Long comment_id;
    
    public CommentParam$Builder()
    {
    }
    
    public final CommentParam$Builder comment_id(Long value)
    {
        comment_id = value;
        return this;
    }
    
    public final CommentParam$Builder item_id(Long value)
    {
        item_id = value;
        return this;
    }
    
    @Override
    public final CommentParam build()
    {
        // Wire throws IllegalStateException here if item_id is still null, while comment_id may
        // stay null.
        checkRequiredFields();
        return new CommentParam(this);
    }
    
    public CommentParam$Builder(CommentParam param)
    {
        super(param);
        if (param != null)
        {
            item_id = param.item_id;
            comment_id = param.comment_id;
        }
    }
}
