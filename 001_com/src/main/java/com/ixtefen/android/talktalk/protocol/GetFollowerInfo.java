/*
 * Immutable protobuf message that ties a user in a channel and sub-channel to two lists of user
 * ids, followers and inchannel_users. It also carries optional res, nick_name, is_notify, region
 * and last_im_notify. The Builder and the public constructor both end in the private constructor,
 * which stores the scalars as given and makes both lists unmodifiable copies. equals compares all
 * ten fields with the base class's null-safe helper, and hashCode folds them into a cached
 * 37-based polynomial.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetFollowerInfo extends Message
{
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_CHANNELID;
    public static final Integer DEFAULT_SUB_CHANNELID;
    public static final Integer DEFAULT_USER_ID;
    public static final List<Integer> DEFAULT_FOLLOWERS;
    public static final List<Integer> DEFAULT_INCHANNEL_USERS;
    public static final Integer DEFAULT_RES;
    /**
     * These defaults are declared only; no constructor substitutes them, so unset fields stay
     * null. Strings default to the empty string and is_notify to false.
     */
    public static final String DEFAULT_NICK_NAME = "";
    public static final Boolean DEFAULT_IS_NOTIFY;
    public static final String DEFAULT_REGION = "";
    public static final Integer DEFAULT_LAST_IM_NOTIFY;
    /**
     * There are three REQUIRED ids: Builder.build() rejects the message if any is null, but the
     * public constructor does not check. UINT32 values sit in a signed Integer, so anything above
     * 2147483647 reads as negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer channelid;
    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer sub_channelid;
    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer user_id;
    /**
     * Repeated UINT32 ids held as boxed Integers, and each element gets the same signed reading.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
    public final List<Integer> followers;
    @ProtoField(tag = 5, type = Message.Datatype.UINT32, label = Message.Label.REPEATED)
    public final List<Integer> inchannel_users;
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer res;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String nick_name;
    /**
     * A boxed Boolean, so an unset flag stays null and is distinct from false.
     */
    @ProtoField(tag = 8, type = Message.Datatype.BOOL)
    public final Boolean is_notify;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String region;
    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public final Integer last_im_notify;
    
    static {
        DEFAULT_CHANNELID = 0;
        DEFAULT_SUB_CHANNELID = 0;
        DEFAULT_USER_ID = 0;
        DEFAULT_FOLLOWERS = Collections.emptyList();
        DEFAULT_INCHANNEL_USERS = Collections.emptyList();
        DEFAULT_RES = 0;
        DEFAULT_IS_NOTIFY = false;
        DEFAULT_LAST_IM_NOTIFY = 0;
    }
    
    /**
     * Takes all ten fields by position, and on this route the lists do not pass through
     * checkForNulls.
     */
    public GetFollowerInfo(final Integer channelid, final Integer sub_channelid, final Integer user_id, final List<Integer> followers, final List<Integer> inchannel_users, final Integer res, final String nick_name, final Boolean is_notify, final String region, final Integer last_im_notify) {
        this(new GetFollowerInfo$Builder(), channelid, sub_channelid, user_id, followers, inchannel_users, res, nick_name, is_notify, region, last_im_notify);
    }

    private GetFollowerInfo(GetFollowerInfo$Builder builder, final Integer channelid, final Integer sub_channelid, final Integer user_id, final List<Integer> followers, final List<Integer> inchannel_users, final Integer res, final String nick_name, final Boolean is_notify, final String region, final Integer last_im_notify) {
        super(builder);
        this.channelid = channelid;
        this.sub_channelid = sub_channelid;
        this.user_id = user_id;
        // The unmodifiable copies keep the message's lists fixed even if the caller changes its
        // own list later.
        this.followers = immutableCopyOf(followers);
        this.inchannel_users = immutableCopyOf(inchannel_users);
        this.res = res;
        this.nick_name = nick_name;
        this.is_notify = is_notify;
        this.region = region;
        this.last_im_notify = last_im_notify;
    }
    
    GetFollowerInfo(final GetFollowerInfo$Builder builder) {
        this(builder, builder.channelid, builder.sub_channelid, builder.user_id, builder.followers, builder.inchannel_users, builder.res, builder.nick_name, builder.is_notify, builder.region, builder.last_im_notify);
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean b = false;
        if (o == this) {
            b = true;
        }
        else {
            if (o instanceof GetFollowerInfo) {
                final GetFollowerInfo getFollowerInfo = (GetFollowerInfo)o;
                // Stops at the first differing field, checked in declaration order.
                b = (this.equals(this.channelid, getFollowerInfo.channelid) && this.equals(this.sub_channelid, getFollowerInfo.sub_channelid) && this.equals(this.user_id, getFollowerInfo.user_id) && this.equals(this.followers, getFollowerInfo.followers) && this.equals(this.inchannel_users, getFollowerInfo.inchannel_users) && this.equals(this.res, getFollowerInfo.res) && this.equals(this.nick_name, getFollowerInfo.nick_name) && this.equals(this.is_notify, getFollowerInfo.is_notify) && this.equals(this.region, getFollowerInfo.region) && this.equals(this.last_im_notify, getFollowerInfo.last_im_notify));
            }
        }
        return b;
    }
    
    @Override
    public final int hashCode() {
        // n and n2 are what a null scalar and a null list add: 0 and 1, where 1 is also what an
        // empty List hashes to.
        final int n = 0;
        final int n2 = 1;
        int hashCode;
        if ((hashCode = this.hashCode) == 0) {
            final int n3 = (this.channelid != null) ? this.channelid.hashCode() : 0;
            final int n4 = (this.sub_channelid != null) ? this.sub_channelid.hashCode() : 0;
            final int n5 = (this.user_id != null) ? this.user_id.hashCode() : 0;
            final int n6 = (this.followers != null) ? this.followers.hashCode() : 1;
            int hashCode2;
            if (this.inchannel_users != null) {
                hashCode2 = this.inchannel_users.hashCode();
            }
            else {
                hashCode2 = n2;
            }
            final int n7 = (this.res != null) ? this.res.hashCode() : 0;
            final int n8 = (this.nick_name != null) ? this.nick_name.hashCode() : 0;
            // Boolean.hashCode gives 1231 for true and 1237 for false, so a false is_notify and a
            // null one hash differently (1237 versus 0).
            final int n9 = (this.is_notify != null) ? this.is_notify.hashCode() : 0;
            final int n10 = (this.region != null) ? this.region.hashCode() : 0;
            int hashCode3 = n;
            if (this.last_im_notify != null) {
                hashCode3 = this.last_im_notify.hashCode();
            }
            // With the next two statements this builds channelid*37^9 + sub_channelid*37^8 + ... +
            // last_im_notify. The coefficients exceed int range, so the sum wraps, but equal
            // messages still get equal results.
            hashCode = ((((n5 + (n4 + n3 * 37) * 37) * 37 + n6) * 37 + hashCode2) * 37 + n7) * 37;
            final int n11 = (n8 + hashCode) * 37;
            hashCode = ((n10 + (n9 + n11) * 37) * 37 + hashCode3);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
