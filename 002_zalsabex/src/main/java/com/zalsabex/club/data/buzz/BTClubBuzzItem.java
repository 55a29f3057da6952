/*
 * Presents a club buzz post stored in the local database as a generic BTBuzzItem for the shared
 * buzz UI. The constructors copy every column from a DBClubBuzzPost once, through initFromDb, and
 * work out a display host type from the photo count. Likes, comments, media and the sticky flag
 * are not stored in the object: those getters read the database, decode the stored content or
 * check local storage on every call. Owner, admin and member checks go through a BTClubInfo for
 * the post's club.
 */
package com.zalsabex.club.data.buzz;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.comment.BTBuzzCommentItem$CommentInfo;
import com.zalsabex.buzz.ui.comment.BTBuzzLikeList$LikeInfo;
import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.zalsabex.buzz.ui.data.data.BTBuzzImageInfo;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.dao.ClubBuzzPostDao;
import com.veltenex.geo.GeoPoint;
import com.veltenex.manager.UserSession;
import com.veltenex.util.ListUtil;

import java.util.List;

public class BTClubBuzzItem extends BTBuzzItem
{
    private int mClubId;
    private long mPostId;
    private int mUserId;
    private int mType;
    private String mMessage;
    private String mId;
    private List<Integer> mTaggedUsers;
    private GeoPoint mLocation;
    private int mTimestamp;
    private byte[] mContent;
    private int hostType;
    /**
     * This field initializer runs before any constructor body, so the id-based constructor can use
     * mDao inside initFromDb.
     */
    private ClubBuzzPostDao mDao = DatabaseManager.getInstance().getClubBuzzPostDao();
    private boolean isPublic = false;
    
    private boolean isMemberMe = false;
    private BTClubInfo mClubInfo;
    
    public BTClubBuzzItem(DBClubBuzzPost post) {
        initFromDb(post);
    }
    
    public BTClubBuzzItem(String id) 
    {
        // When no row matches the id, null reaches initFromDb, every field keeps its default, and
        // isValid returns false.
        initFromDb(mDao.get(id));
    }
    
    private void initFromDb(DBClubBuzzPost post) 
    {
        if (post != null) {
            // A post is public only when the stored flag equals 2; any other value counts as
            // non-public.
            isPublic = post.getIsPublic() == 2;
            mClubId = post.getClubId();
            mPostId = post.getBuzzId();
            mId = post.getId();
            mUserId = post.getUserId();
            mMessage = post.getMemo();
            mTaggedUsers = post.getMentionUserIds();
            mLocation = post.getAddress();
            mTimestamp = post.getTimestamp();
            mType = post.getItemType();
            mContent = post.getContent();
            mClubInfo = new BTClubInfo(mClubId);
            // For picture posts that have content, the host type depends on how many photos the
            // content holds. For example, 3 photos give hostType 7 and 1 photo gives 1. Posts of
            // any other type copy mType unchanged.
            if(mType == 1 && mContent != null){
                BTBuzzImageInfo info = new BTBuzzImageInfo(getContent());
                List<BBBuzzMediaInfo> images= info.getPhotos();
                if(images.size() > 1){
                    // several photos in one post
                    hostType = 7;
                }else{
                    hostType = mType;
                }
            }else{
                hostType = mType;
            }
            // Membership is read once here, so isMemberMe keeps the value it had when this item
            // was built.
            isMemberMe = mClubInfo.isMemberMe();
        }
    }
    
    @Override
    public String getId()
    {
        return mId;
    }
    
    public int getClubId()
    {
        return mClubId;
    }
    
    @Override
    public long getPostId()
    {
        return mPostId;
    }
    
    @Override
    public int getUserId()
    {
        return mUserId;
    }
    
    @Override
    public int getType()
    {
        return mType;
    }
    
    @Override
    public String getMessage()
    {
        return mMessage;
    }
    
    @Override
    public String getLabel()
    {
        return "";
    }

    @Override
    public boolean isDeletable()
    {
        // Evaluated on every call. The current user may delete the post if they own the club,
        // wrote the post, or are a club admin.
        return mClubInfo.isOwnerMe() || mUserId == UserSession.getInstance().getUserId() || mClubInfo.isAdminMe();
    }

    @Override
    public boolean isFailed()
    {
        return false;
    }

    @Override
    public List<Integer> getTaggedUsers()
    {
        return mTaggedUsers;
    }

    @Override
    public GeoPoint getLocationInfo()
    {
        return mLocation;
    }

    @Override
    public int getPrivacyMode()
    {
        return -1;
    }

    @Override
    public int getTimestamp()
    {
        return mTimestamp;
    }

    @Override
    public boolean hasChanged()
    {
        return false;
    }

    @Override
    public List<BTBuzzLikeList$LikeInfo> getLikes()
    {
        // Likes are queried fresh for this club and post on every call, so the result reflects
        // database changes made after construction.
        List<DBClubBuzzCommentInfo> likeList = DatabaseManager.getInstance().getClubBuzzCommentDao().getAllLikes(mClubId, mPostId);

        return ListUtil.map(likeList, new BTClubBuzzItem$LikeInfoMapper(this));
    }
    
    @Override
    public byte[] getContent()
    {
        return mContent;
    }

    @Override
    public List<BTBuzzCommentItem$CommentInfo> getComments()
    {
        List<DBClubBuzzCommentInfo> commentInfoList = DatabaseManager.getInstance().getClubBuzzCommentDao().getAllComments(mClubId, mPostId);

        // Comments are queried on every call and each row is converted by the comment mapper,
        // which picks a reply or plain comment.
        return ListUtil.map(commentInfoList, new BTClubBuzzItem$CommentInfoMapper(this));
    }
    @Override
    public List<BBBuzzMediaInfo> getMediaList()
    {
        // The stored content is decoded again on every call. Decoding always gives a non-null,
        // possibly empty, photo list.
        BTClubBuzzPostCommonInfo commonInfo = BTClubBuzzPostCommonInfo.parseBuzzContent(getContent());
        return commonInfo.photoList;
    }
    
    @Override
    public boolean isSticky()
    {
        // Stickiness lives in local club storage, not in the post row. A missing list for the club
        // counts as not sticky.
        List<Long> stickyList = LocalClubStorage.getInstance().getStickyList(mClubId);
        return stickyList != null && stickyList.contains(mPostId);
    }

    @Override
    public boolean isAdminPermission()
    {
        return mClubInfo.isOwnerMe() ||  mClubInfo.isAdminMe();
    }

    @Override
    public boolean isPublicClubBuzz()
    {
        return isPublic;
    }

    @Override
    public boolean isMemberMe()
    {
        return isMemberMe;
    }
    
    @Override
    public boolean equals(Object o)
    {
        // Two items are equal when their string ids match, whatever the other fields hold.
        return (o instanceof BTClubBuzzItem) ? getId().equals(((BTClubBuzzItem)o).getId()) : false;
    }
    
    public int getHostType()
    {
        return hostType;
    }
    
    public boolean isValid()
    {
        // A club id of 0 shows that no database row was loaded.
        return mClubId != 0;
    }
    
    /**
     * the new post id starts from NEW_POST_BASE_ID
     */
    public static long getNextId(int clubId)
    {
        // Locally created posts get ids from DBClubBuzzPost.NEW_POST_BASE_ID upward. If the club's
        // largest stored id is below that base, the base itself is returned. Otherwise the largest
        // id plus one is returned, so a largest id of base + 4 gives base + 5.
        long maxBuzzId = DatabaseManager.getInstance().getClubBuzzPostDao().getMaxBuzzId(clubId);
        if (maxBuzzId < DBClubBuzzPost.NEW_POST_BASE_ID)
        {
            maxBuzzId = DBClubBuzzPost.NEW_POST_BASE_ID;
        }
        else
        {
            maxBuzzId += 1;
        }
        return maxBuzzId;
    }
}
