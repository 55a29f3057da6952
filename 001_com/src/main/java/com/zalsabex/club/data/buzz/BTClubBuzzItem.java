/*
 * Adapts one stored club buzz post row to the generic buzz item interface. Both constructors go
 * through initFromDb, which copies the row's fields, looks up club info and derives hostType; a
 * null row leaves every field at its default. Likes, comments, the media list and the sticky flag
 * are not cached. They are read from the comment DAO, the post content or LocalClubStorage on each
 * call, while membership is read once at construction.
 */
package com.zalsabex.club.data.buzz;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.comment.BTBuzzCommentItem.CommentInfo;
import com.zalsabex.buzz.ui.comment.BTBuzzLikeList;
import com.zalsabex.buzz.ui.comment.BTBuzzLikeList.LikeInfo;
import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.zalsabex.buzz.ui.data.data.BTBuzzImageInfo;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.orm.dao.ClubBuzzCommentDao;
import com.zalsabex.club.orm.dao.ClubBuzzPostDao;
import com.veltenex.helper.CollectionUtils;
import com.veltenex.util.Mapper;
import com.veltenex.geo.GeoPoint;
import com.veltenex.manager.AccountManager;

import java.util.List;

public class BTClubBuzzItem extends BTBuzzItem
{
	/**
	 * Initialized before either constructor body runs, so the id-based constructor can already
	 * look the row up through it.
	 */
	private ClubBuzzPostDao mDao = DatabaseManager.getInstance().getClubBuzzPostDao();
	
	private String mId;
	private int mClubId;
	private long mPostId;
	private int mUserId;
	private int mType;
	private String mMessage;
	private List<Integer> mTaggedUsers;
	private GeoPoint mLocation;
	private int mTimestamp;
	private byte[] mContent;
	private BTClubInfo mClubInfo;
	private boolean isPublic = false;
	private boolean isMemberMe = false;
	private int hostType;

	public BTClubBuzzItem(DBClubBuzzPost post)
	{
		initFromDb(post);
	}

	public BTClubBuzzItem(String id)
	{
		initFromDb(mDao.get(id));
	}

	private void initFromDb(DBClubBuzzPost post)
	{
		// With no row, mClubId stays 0 so isValid reports false, and mClubInfo stays null.
		if (post != null)
		{
			// Only the stored value 2 counts as public; any other value is private.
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
			// hostType equals the item type except for type 1 with content. A post whose decoded
			// image info holds three photos gets 7, while one holding a single photo keeps 1.
			if(mType == 1 && mContent != null){
				if(new BTBuzzImageInfo(getContent()).getPhotos().size() > 1){
					// picture post with more than one photo
					hostType = 7;
				}else{
					hostType = mType;
				}
			}else{
				hostType = mType;
			}
			isMemberMe = mClubInfo.isMemberMe();
		}
	}
	
	public boolean isValid()
	{
		return mClubId != 0;
	}

	@Override
	public boolean equals(Object o)
	{
		// Identity is the row id alone, so two items built separately from the same row are equal.
		return (o instanceof BTClubBuzzItem) ? this.getId().equals(((BTClubBuzzItem) o).getId()) : false;
	}

	@Override
	public boolean hasChanged()
	{
		return false;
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
	public int getType()
	{
		return mType;
	}
	
	public int getHostType()
	{
	    return hostType;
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
	public byte[] getContent()
	{
		return mContent;
	}

	@Override
	public List<BBBuzzMediaInfo> getMediaList()
	{
		// Decodes the stored content again on every call and returns the photo entries built by
		// the parser.
		return BTClubBuzzPostCommonInfo.parseBuzzContent(getContent()).photoList;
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
	public boolean isSticky()
	{
		// The result depends on whether this buzz id is in the club's sticky list; a missing list
		// means not sticky.
		List<Long> stickyList = LocalClubStorage.getInstance().getStickyList(mClubId);
		if (stickyList != null)
		{
			return stickyList.contains(mPostId);
		}
		return false;
	}

	@Override
	public boolean isDeletable()
	{
		// The post's author may delete it, as may the club owner and admins, while
		// isAdminPermission below leaves the author out.
		return (mClubInfo.isOwnerMe() || mUserId == AccountManager.getInstance().getMyUserId() || mClubInfo.isAdminMe());
	}

	@Override
	public boolean isAdminPermission()
	{
		return mClubInfo.isOwnerMe() || mClubInfo.isAdminMe();
	}

	@Override
	public boolean isFailed()
	{
		return false;
	}

	@Override
	public List<BTBuzzLikeList.LikeInfo> getLikes()
	{
		ClubBuzzCommentDao cbmDao = DatabaseManager.getInstance().getClubBuzzCommentDao();
		List<DBClubBuzzCommentInfo> list = cbmDao.getAllLikes(mClubId, mPostId);
		return CollectionUtils.map(list, new Mapper<LikeInfo, DBClubBuzzCommentInfo>()
		{
			@Override
			public LikeInfo map(DBClubBuzzCommentInfo object)
			{
				return new BTBuzzLikeList.LikeInfo(object.getCommentType(), object.getUserId());
			}
		});
	}

	@Override
	public List<CommentInfo> getComments()
	{
		ClubBuzzCommentDao cbmDao = DatabaseManager.getInstance().getClubBuzzCommentDao();
		List<DBClubBuzzCommentInfo> list = cbmDao.getAllComments(mClubId, mPostId);
		return CollectionUtils.map(list, new Mapper<CommentInfo, DBClubBuzzCommentInfo>()
		{
			@Override
			public CommentInfo map(DBClubBuzzCommentInfo object)
			{
				// A reply user id of 0 marks a plain comment; any other value selects the reply
				// constructor. Comment bytes are decoded with the platform default charset.
				return (object.getReplyUserId() == 0) ? new CommentInfo(object.getCommentId(), object.getUserId(), new String(object.getComment())) : new CommentInfo(
						object.getCommentId(), object.getUserId(), object.getReplyUserId(), new String(object.getComment()));
			}
		});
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

	/**
	 * Locally created posts get ids at or above NEW_POST_BASE_ID. If the club's largest stored
	 * buzz id is below the base, the base itself is used; otherwise the result is one more than
	 * the largest, so a maximum equal to the base yields base plus one.
	 */
	public static long getNextId(int clubId)
	{
		long postId = DatabaseManager.getInstance().getClubBuzzPostDao().getMaxBuzzId(clubId);
		if (postId < DBClubBuzzPost.NEW_POST_BASE_ID)
		{
			postId = DBClubBuzzPost.NEW_POST_BASE_ID;
		}
		else
		{
			postId++;
		}
		return postId;
	}

	@Override
	public boolean isPublicClubBuzz() {
	    return isPublic;
	}
	
	@Override
	public boolean isMemberMe() {
	    return isMemberMe;
	}
}
