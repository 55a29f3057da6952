/*
 * Binds one buzz notification to a reusable list row and handles taps on it. createUI inflates the
 * row layout and caches its child views in a UIHolder tag. onBindData reads that tag and picks the
 * main text from the notification type: a tagged post, a like or a comment. It then fills the
 * name, time and avatar, and a preview chosen by the item type. Taps and the delete menu fire the
 * notification manager's navigate and delete messages with an id rather than acting themselves,
 * and compareTo orders rows newest first.
 */
package com.zalsabex.buzz.ui.notification.cell;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.bars.beetalkapi.BTBarThreadExternalImageView;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.bean.BBBuzzNotificationInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.ui.comment.BBLikeIconManager;
import com.zalsabex.buzz.ui.post.BBBuzzTimeLineImageView;
import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.util.StringUtils;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.TimeUtils;
import com.veltenex.media.UserInfoManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.BaseViewHost;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.UserActionType;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.MenuItemClickListener;

import java.util.Collection;
import java.util.Iterator;

public class BBBuzzNotificationItemHost extends BaseViewHost<BBBuzzNotificationInfo> implements Comparable
{
	/**
	 * Id of the only menu item; deleteCallback ignores which item was picked.
	 */
	private static final int MENU_DELETE = 0x65;
	/**
	 * Set on every bind and read later by deleteCallback, so a delete refers to the notification
	 * last bound to this host.
	 */
	long notificationId;
	
	@Override
	protected int _getViewResId()
	{
		return R.layout.bt_buzz_comment_item_wiz_avatar_view;
	}

	@Override
	public View createUI(Context context)
	{
		View root = super.createUI(context);

		// Child views are found once here and kept as the root's tag, so onBindData reuses them
		// instead of searching the layout on every bind.
		UIHolder holder = new UIHolder();
		holder.nameLabel = (TextView) root.findViewById(R.id.dl_item_comment_user_name);
		holder.commentText = (BTEmojiTextView) root.findViewById(R.id.dl_item_comment_title);
		holder.timeLabel = (TextView) root.findViewById(R.id.dl_item_comment_time);
		holder.avatarControl = (BBUserAvatarControl) root.findViewById(R.id.dl_item_avatar);
		holder.photoImage = (BBBuzzTimeLineImageView)root.findViewById(R.id.dl_item_photo); 
		holder.likeImage = (ImageView)root.findViewById(R.id.dl_item_like);
		holder.messageText = (BTEmojiTextView) root.findViewById(R.id.dl_item_message);
		
		holder.avatarControl.setShowMode(UserActionType.BUZZ);
		holder.barExternalImageView = (BTBarThreadExternalImageView) root.findViewById(R.id.dl_bar_image_view);
		
		root.setTag(holder);

		return root;
	}

	@Override
	public void onBindData(View view)
	{
		// A view without the holder tag was not built by createUI and is left unbound.
		if (view.getTag() == null)
			return;
		
		UIHolder holder = (UIHolder) view.getTag();
		notificationId = m_data.getNotificationId();
		BBBuzzItemInfo itemInfo = null;
		
		// Type 1 is a tagged post: the notification id is also the item id, looked up through the
		// item manager, and the row shows a fixed label with the like icon hidden.
		if(m_data.getType() == 1)
		{
			long itemId = m_data.getNotificationId();
			itemInfo = BBBuzzItemManager.getInstance().getItem(itemId);
			view.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					BBUIDLNotificationManager.getInstance().local.onNavigateToItem().fire(itemId);
				}
			});

			holder.commentText.setText(R.string.label_buzz_tagged_post);
			holder.commentText.setVisibility(View.VISIBLE);
			holder.likeImage.setVisibility(View.GONE);
		}
		else
		{
			// Otherwise the notification id is a comment id, and the comment carries the post it
			// belongs to.
			BBBuzzCommentInfo commentInfo = DatabaseManager.getBuzzCommentDao().get(m_data.getNotificationId());
			
			if (commentInfo != null && commentInfo.getItemInfo() != null)
			{
			    itemInfo = commentInfo.getItemInfo();
			    itemInfo.parseInfo();
			    final long itemId = itemInfo.getItemId();
			    view.setOnClickListener(new View.OnClickListener()
			    {
			        @Override
			        public void onClick(View view)
			        {
			            BBUIDLNotificationManager.getInstance().local.onNavigateToItem().fire(itemId);
			        }
			    });

			    // For a like, the decoded comment is the like's numeric id, e.g. "3" picks icon 3;
			    // text that is not a number makes parseInt throw NumberFormatException.
			    if ("like".equals(commentInfo.getAction()))
			    {
			    	holder.commentText.setVisibility(View.GONE);
			    	
			    	String text = StringUtils.decodeBytes(commentInfo.getComment());
			    	int likeId = Integer.parseInt(text);
			    	
			    	holder.likeImage.setImageDrawable(BBLikeIconManager.getInstance().getLikeIcon(view.getContext(), likeId));
			    	holder.likeImage.setVisibility(View.VISIBLE);
			    }
			    else
			    {
			    	holder.likeImage.setVisibility(View.GONE);
			    	holder.commentText.setVisibility(View.VISIBLE);
			    	
			        String text = StringUtils.decodeBytes(commentInfo.getComment());
				    int replyId = commentInfo.getReplyUserId();
				    
				    // Cleared first because the lines below only append, and a reused row would
				    // otherwise keep text from its previous binding.
				    holder.commentText.setText("");
				    
				    if (replyId != 0)
				    {
				    	final BBUserInfo userInfo = UserDatabase.getInstance().getUserInfo(replyId);
				    	
				    	if (userInfo != null)
				    	{
				    		String name = userInfo.getDisplayName();
				    		// For a reply target named "Ann", both spans cover 0 to 3, so the row
				    		// reads "@Ann: " in bold highlight colour before the comment; an
				    		// unknown user leaves the prefix out.
				    		SpannableString replyName = new SpannableString(name); 
					    	replyName.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.text_highlight)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					    	replyName.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					    	holder.commentText.append("@");
					    	holder.commentText.append(replyName);
					    	holder.commentText.append(": ");
				    	}    	
				    }
				    
				    holder.commentText.append(BTEmojiTextView.parseEmoji(holder.commentText.getContext(), text));
			    }
			}
			else
			{
			    // A comment without its post throws in debug builds. Otherwise the method returns
			    // here, before the long-click, name, time, avatar and preview are set.
			    if (BuildSwitches.isDebug)
			        throw new NullPointerException("BBDLNotification nothing to display");
			    
			    return;
			}
		}
		
		// Returning true consumes the long press, so the row's click listener does not also fire.
		view.setOnLongClickListener(new OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v) 
			{
				showDeletePopUp(v);
				return true;
			}
		});
		
		holder.nameLabel.setText(UserInfoManager.getInstance().getUserInfo(m_data.getUserID()).getDisplayName());
		// The value is widened to long before the multiplication: 3,000,000 × 1000 = 3,000,000,000
		// would overflow an int.
		holder.timeLabel.setText(TimeUtils.formatTime((long) m_data.getTimestamp() * 1000));
		holder.avatarControl.setUserId(m_data.getUserID());
		
		// Each branch sets the visibility of the message, photo and external image views, because
		// rows are reused; without item info these views keep their previous state.
		if(itemInfo != null)
		{
			switch (itemInfo.getItemType())
			{
				// image post
				case 1:
					holder.messageText.setVisibility(View.GONE);
					holder.barExternalImageView.setVisibility(View.GONE);
					// Only the first media entry is shown; with no media the photo is hidden.
					Collection<BBBuzzMediaInfo> mediaList = itemInfo.getReadonlyMediaList();
					if ((null != mediaList) && !mediaList.isEmpty())
					{
						Iterator<BBBuzzMediaInfo> iter = mediaList.iterator();
						if (iter.hasNext())
						{
							BBBuzzMediaInfo media = iter.next();
							holder.photoImage.setPhotoInfo(media.toDailyMediaInfo());
						}
						holder.photoImage.setVisibility(View.VISIBLE);
					}
					else
					{
						holder.photoImage.setVisibility(View.GONE);
					}
				break;
				// voice post
				case 2:
					holder.messageText.setVisibility(View.GONE);
					holder.photoImage.setImageDrawable(ResourceUtil.getDrawable(R.drawable.voice_thumb));
					holder.photoImage.setVisibility(View.VISIBLE);
					holder.barExternalImageView.setVisibility(View.GONE);
				break;
				// shared external image
				case 5:
					holder.messageText.setVisibility(View.GONE);
					holder.photoImage.setVisibility(View.GONE);
					// The first media memo is parsed as a link; an empty thumbnail URL hides the
					// external image and resets it with an empty image id.
					Collection<BBBuzzMediaInfo> gagMediaList = itemInfo.getReadonlyMediaList();
					if ((null != gagMediaList) && !gagMediaList.isEmpty())
					{
						BBBuzzMediaInfo media = gagMediaList.iterator().next();
						LinkItem gagInfo = new LinkItem();
						gagInfo.fromTransferString(media.getMemo());
						if (TextUtils.isEmpty(gagInfo.getThumbUrl()))
						{
							holder.barExternalImageView.setVisibility(View.GONE);
							holder.barExternalImageView.setFullImageWithImageId("");
						}
						else
						{
							holder.barExternalImageView.setVisibility(View.VISIBLE);
							holder.barExternalImageView.setImageUrl(gagInfo.getThumbUrl());
						}
					}
					else
					{
						holder.barExternalImageView.setVisibility(View.GONE);
						holder.barExternalImageView.setFullImageWithImageId("");
					}
				break;
				// shared forum thread
				case 8:
					holder.messageText.setVisibility(View.GONE);
					holder.photoImage.setVisibility(View.GONE);
					Collection<BBBuzzMediaInfo> forumMediaList = itemInfo.getReadonlyMediaList();
					if ((null != forumMediaList) && !forumMediaList.isEmpty())
					{
						holder.barExternalImageView.setVisibility(View.VISIBLE);
						BBBuzzMediaInfo media = forumMediaList.iterator().next();
						ForumShareInfo forumInfo = new ForumShareInfo();
						forumInfo.fromTransferString(media.getMemo());
						holder.barExternalImageView.setImageWithWithForumShareInfo(forumInfo);
					}
					else
					{
						holder.barExternalImageView.setVisibility(View.GONE);
						holder.barExternalImageView.setFullImageWithImageId("");
					}
				break;
				default:
					holder.messageText.setVisibility(View.VISIBLE);
					holder.messageText.setEmojiText(itemInfo.getMemo());
					holder.photoImage.setVisibility(View.GONE);
					holder.barExternalImageView.setVisibility(View.GONE);
			}
		}
	}
	
	final void showDeletePopUp(View view)
	{
		final PopupMenu menu = new PopupMenu(view.getContext());
		menu.setCallback(deleteCallback);
		menu.addItem(R.string.label_delete, -999, MENU_DELETE);
		menu.buildFullscreenMenu();
		menu.showAtView(view);
	}
	
	private MenuItemClickListener deleteCallback = new MenuItemClickListener()
	{
		public void onMenuItemClick(Object obj)	
		{
			// Fires the delete message with this host's notification id; the notification screen's
			// listener deletes the stored row and removes the list entry.
			BBUIDLNotificationManager.getInstance().local.onDeleteMessage().fire(notificationId);
		}
	};
	
	@Override
	public int compareTo(Object another)
	{
		// Subtracts this timestamp from the other one, so newer rows sort first: this at 100 and
		// other at 200 gives 100, placing this after other.
		return ((BBBuzzNotificationItemHost)another).getData().getTimestamp() - getData().getTimestamp();
	}

	static class UIHolder
	{
		TextView nameLabel;
		BTEmojiTextView commentText;
		TextView timeLabel;
		BBUserAvatarControl avatarControl;
		BBBuzzTimeLineImageView photoImage;
		ImageView likeImage;
		BTEmojiTextView messageText;
		BTBarThreadExternalImageView barExternalImageView;
	}
}
