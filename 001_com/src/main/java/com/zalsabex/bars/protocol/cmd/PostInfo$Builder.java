/*
 * Mutable builder that collects the twelve fields of a PostInfo message and turns them into an
 * immutable PostInfo. A builder starts empty or is seeded from an existing message. Each setter
 * stores one value and returns the same builder, so calls chain. build() passes the builder itself
 * to PostInfo's package-private constructor, which reads every public field. Setters may be called
 * in any order and more than once, and the last value wins.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class PostInfo$Builder extends Message.Builder<PostInfo>
{
    /**
     * Fields are public and boxed, so null means not set. No setter checks its argument, and
     * build() does not replace null with PostInfo's DEFAULT_ constants.
     */
    public Integer barid;
    public Integer userid;
    public Long threadid;
    public Long postid;
    public Integer addtime;
    public Integer updatetime;
    public ByteString protoinfo;
    public Integer index;
    public Integer commentcount;
    public Integer stattime;
    public Integer status;
    public Integer likecount;

    public PostInfo$Builder(){
    }

    /**
     * Seeds the builder for editing a copy: the message goes to the base builder first, then each
     * field is copied by reference. A null message leaves every field null.
     */
    public PostInfo$Builder(PostInfo post){
        super(post);
        if(post != null){
            barid = post.barid;
            userid = post.userid;
            threadid = post.threadid;
            postid = post.postid;
            addtime = post.addtime;
            updatetime = post.updatetime;
            protoinfo = post.protoinfo;
            index = post.index;
            commentcount = post.commentcount;
            stattime = post.stattime;
            status = post.status;
            likecount = post.likecount;
        }
    }

    @Override
    public final PostInfo build(){
        // The builder stays usable after this call, so later setters and another build() give a
        // separate message.
        return new PostInfo(this);
    }

    public final PostInfo$Builder barid(Integer barId){
        barid = barId;
        return this;
    }

    public final PostInfo$Builder userid(Integer userId){
        userid = userId;
        return this;
    }

    public final PostInfo$Builder threadid(Long threadId){
        threadid = threadId;
        return this;
    }

    public final PostInfo$Builder postid(Long postId){
        postid = postId;
        return this;
    }

    public final PostInfo$Builder addtime(Integer addTime){
        addtime = addTime;
        return this;
    }

    public final PostInfo$Builder updatetime(Integer updateTime){
        updatetime = updateTime;
        return this;
    }

    public final PostInfo$Builder protoinfo(ByteString protoInfo){
        protoinfo = protoInfo;
        return this;
    }

    public final PostInfo$Builder index(Integer idx){
        index = idx;
        return this;
    }

    public final PostInfo$Builder commentcount(Integer commentCount){
        commentcount = commentCount;
        return this;
    }

    public final PostInfo$Builder stattime(Integer statTime){
        stattime = statTime;
        return this;
    }

    public final PostInfo$Builder status(Integer status){
        this.status = status;
        return this;
    }

    public final PostInfo$Builder likecount(Integer likeCount){
        likecount = likeCount;
        return this;
    }
}
