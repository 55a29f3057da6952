/*
 * Mutable staging area for a GetFollowerInfo. It holds three required ids (channelid,
 * sub_channelid, user_id), two lists of numeric user ids, and optional res, nick_name, is_notify,
 * region and last_im_notify. Setters chain, and the copy constructor loads all ten fields from an
 * existing message. build() runs checkRequiredFields first, so leaving any of the three ids null
 * makes it fail before the immutable message is created.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class GetFollowerInfo$Builder extends Message.Builder<GetFollowerInfo>
{
    public Integer channelid;
    public Integer sub_channelid;
    public Integer user_id;
    public List<Integer> followers;
    public List<Integer> inchannel_users;
    public Integer res;
    public String nick_name;
    public Boolean is_notify;
    public String region;
    public Integer last_im_notify;
    
    public GetFollowerInfo$Builder() {
    }
    
    public GetFollowerInfo$Builder(final GetFollowerInfo getFollowerInfo) {
        super(getFollowerInfo);
        if (getFollowerInfo != null) {
            channelid = getFollowerInfo.channelid;
            sub_channelid = getFollowerInfo.sub_channelid;
            user_id = getFollowerInfo.user_id;
            // Both id lists are copied into new ArrayLists so edits on the builder stay out of the
            // message.
            followers = (getFollowerInfo.followers == null ? null : new java.util.ArrayList<>(getFollowerInfo.followers));
            inchannel_users = (getFollowerInfo.inchannel_users == null ? null : new java.util.ArrayList<>(getFollowerInfo.inchannel_users));
            res = getFollowerInfo.res;
            nick_name = getFollowerInfo.nick_name;
            is_notify = getFollowerInfo.is_notify;
            region = getFollowerInfo.region;
            last_im_notify = getFollowerInfo.last_im_notify;
        }
    }
    
    public final GetFollowerInfo$Builder channelid(final Integer channelid) {
        this.channelid = channelid;
        return this;
    }
    
    public final GetFollowerInfo$Builder sub_channelid(final Integer sub_channelid) {
        this.sub_channelid = sub_channelid;
        return this;
    }
    
    public final GetFollowerInfo$Builder user_id(final Integer user_id) {
        this.user_id = user_id;
        return this;
    }
    
    /**
     * checkForNulls rejects a list with a null element. The list is stored as passed, and the
     * message constructor later makes the unmodifiable copy.
     */
    public final GetFollowerInfo$Builder followers(final List<Integer> list) {
        followers = checkForNulls(list);
        return this;
    }
    
    public final GetFollowerInfo$Builder inchannel_users(final List<Integer> list) {
        inchannel_users = checkForNulls(list);
        return this;
    }
    
    public final GetFollowerInfo$Builder res(final Integer res) {
        this.res = res;
        return this;
    }
    
    /**
     * Unlike the ByteString text fields of the game profile messages, text here is a Java String.
     */
    public final GetFollowerInfo$Builder nick_name(final String nick_name) {
        this.nick_name = nick_name;
        return this;
    }
    
    public final GetFollowerInfo$Builder is_notify(final Boolean is_notify) {
        this.is_notify = is_notify;
        return this;
    }
    
    public final GetFollowerInfo$Builder region(final String region) {
        this.region = region;
        return this;
    }
    
    public final GetFollowerInfo$Builder last_im_notify(final Integer last_im_notify) {
        this.last_im_notify = last_im_notify;
        return this;
    }
    
    @Override
    public final GetFollowerInfo build() {
        // Fails when channelid, sub_channelid or user_id is null.
        this.checkRequiredFields();
        return new GetFollowerInfo(this);
    }
}
