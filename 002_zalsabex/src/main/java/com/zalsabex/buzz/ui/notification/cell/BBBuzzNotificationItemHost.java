/*
 * Binds one buzz notification to a recycled row view: createUI inflates the layout and caches its
 * child views in a UIHolder stored as the view tag, and onBindData reads that tag to fill the row.
 * A type-1 notification is treated as a tag on a post, and any other type is resolved to a
 * comment, then shown as a like icon or reply text. The item's type picks the preview shown on the
 * right. Click and delete events go out through BBUIDLNotificationManager's local dispatchers, and
 * compareTo sorts hosts newest first.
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
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.share.data.BuzzLinkItem;
import com.veltenex.share.data.ForumShareInfo;
import com.veltenex.util.TimeUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.MediaUtil;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.orm.main.MainDatabaseManager;
import com.veltenex.ui.base.BBBaseItemHost;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.MenuItemClickListener;
import com.veltenex.ui.control.ListViewStyle;

import java.util.Collection;
import java.util.Iterator;

public class BBBuzzNotificationItemHost extends BBBaseItemHost<BBBuzzNotificationInfo> implements Comparable {
    private static final int MENU_DELETE = 101;
    
    @Override
    protected int _getViewResId() {
        return R.layout.bt_buzz_comment_item_wiz_avatar_view;
    }
    
    public BBBuzzNotificationItemHost() {
    }
    
    /**
     * Caches the row's child views once per created view, so each later bind reads them from the
     * tag instead of searching the hierarchy again.
     */
    static class UIHolder {
        BTEmojiTextView commentText;
        TextView nameLabel;
        TextView timeLabel;
        BBUserAvatarControl avatarControl;
        BBBuzzTimeLineImageView photoImage;
        ImageView likeImage;
        BTBarThreadExternalImageView barExternalImageView;
        BTEmojiTextView messageText;
    }
    
    @Override
    public View createUI(Context context) {
        View view = super.createUI(context);
        UIHolder holder = new UIHolder();
        holder.nameLabel = (TextView)view.findViewById(R.id.dl_item_comment_user_name);
        holder.commentText = (BTEmojiTextView) view.findViewById(R.id.dl_item_comment_title);
        holder.timeLabel = (TextView)view.findViewById(R.id.dl_item_comment_time);
        holder.avatarControl = (BBUserAvatarControl)view.findViewById(R.id.dl_item_avatar);
        holder.photoImage = (BBBuzzTimeLineImageView)view.findViewById(R.id.dl_item_photo);
        holder.likeImage = (ImageView)view.findViewById(R.id.dl_item_like);
        holder.messageText = (BTEmojiTextView)view.findViewById(R.id.dl_item_message);
        holder.avatarControl.setShowMode(ListViewStyle.NORMAL);
        holder.barExternalImageView = (BTBarThreadExternalImageView)view.findViewById(R.id.dl_bar_image_view);
        
        // onBindData depends on this tag: a view without it is left untouched.
        view.setTag(holder);
        return view;
    }
    
    /**
     * Overwritten on every bind and read later by deleteCallback, so a delete always targets the
     * notification most recently bound to this host.
     */
    long notificationId;
    @Override
    public void onBindData(View view) {
        if (view.getTag() == null) {
            return;
        }
        
        UIHolder holder = (UIHolder)view.getTag();

        notificationId = ((BBBuzzNotificationInfo)m_data).getNotificationId();
        BBBuzzItemInfo itemInfo = null;
        // For type 1 the notification id is used directly as the item id, both for the lookup and
        // for navigation.
        if (((BBBuzzNotificationInfo)m_data).getType() == 1) {
            itemInfo = BBBuzzItemManager.getInstance().getItem(
                    ((BBBuzzNotificationInfo)m_data).getNotificationId());
            
            // This local copy shadows the field so the click listener keeps the id from this bind.
            final long notificationId = ((BBBuzzNotificationInfo)m_data).getNotificationId();
            
            view.setOnClickListener(new android.view.View.OnClickListener() {
                
                @Override
                public void onClick(View view) {
                    BBUIDLNotificationManager.getInstance().local.onNavigateToItem().dispatch(notificationId);
                }
            });
            
            holder.commentText.setText(R.string.label_buzz_tagged_post);
            holder.commentText.setVisibility(View.VISIBLE);
            holder.likeImage.setVisibility(View.GONE);
        } else {
            BBBuzzCommentInfo buzzCommentInfo = DatabaseManager.getBuzzCommentDao()
                    .get(((BBBuzzNotificationInfo)m_data).getNotificationId());
    
            // In debug builds a missing comment or item fails loudly. Otherwise the method returns
            // before the listeners, name, time, avatar and preview are set, so the row keeps
            // whatever an earlier bind left there.
            if (buzzCommentInfo == null || buzzCommentInfo.getItemInfo() == null) {
                if (AppConfig.DEBUG) {
                    throw new NullPointerException("BBDLNotification nothing to display");
                } else {
                    return;
                }
            }
            
            itemInfo = buzzCommentInfo.getItemInfo();
            // Parsed before itemType and the media list are read by the preview switch below.
            itemInfo.parseInfo();
            
    
            final long itemId = itemInfo.getItemId();
            view.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BBUIDLNotificationManager.getInstance().local.onNavigateToItem().dispatch(itemId);
                }
            });
    
            // For a like, the comment body holds the like kind as a decimal number, such as "3",
            // which selects icon 3. A non-numeric body makes Integer.parseInt throw
            // NumberFormatException.
            if ("like".equals(buzzCommentInfo.getAction())) {
                holder.commentText.setVisibility(View.GONE);
                String comment = MediaUtil.getCommentText(buzzCommentInfo.getComment());
                holder.likeImage.setImageDrawable(BBLikeIconManager.getInstance().getLikeIcon(view.getContext(), Integer.parseInt(comment)));
                holder.likeImage.setVisibility(View.VISIBLE);
            } else {
                holder.likeImage.setVisibility(View.GONE);
                holder.commentText.setVisibility(View.VISIBLE);
                
                String comment = MediaUtil.getCommentText(buzzCommentInfo.getComment());
                
                int replyUserId = buzzCommentInfo.getReplyUserId();
                // Cleared first because the text below is built with append calls and would
                // otherwise add to text from a previous bind.
                holder.commentText.setText("");
                // A non-zero reply user id with a known user puts "@Name: " before the comment,
                // and the name is bold and highlighted. An unknown user id adds no prefix, and the
                // plain comment is shown.
                if (replyUserId != 0) {
                    BBUserInfo replyUserInfo = MainDatabaseManager.getUserInfoDao().get(replyUserId);
                    if(replyUserInfo != null) {
                        String displayName = replyUserInfo.getDisplayName(); 
                        SpannableString ss = new SpannableString(displayName);
                        // The spans cover the whole name, from 0 to its length.
                        // EXCLUSIVE_EXCLUSIVE stops them from spreading to text inserted at either
                        // edge.
                        ss.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.text_highlight)), 0, displayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, displayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.commentText.append(TextUtils.concat("@", ss, ": "));
                    }
                }
                holder.commentText.append(BTEmojiTextView.transformEmoji(holder.commentText.getContext(), comment));
            }
        }
        
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeletePopUp(v);
                // Returning true consumes the long press, so the click listener does not
                // also fire when the finger is lifted.
                return true;
            }
        });
        
        // The name, time and avatar show the user who caused the notification, not the owner of
        // the post.
        holder.nameLabel.setText(UserInfoManager.getInstance().getUserInfo(((BBBuzzNotificationInfo)m_data).getUserID()).getDisplayName());
        holder.timeLabel.setText(TimeUtil.formatTime(((BBBuzzNotificationInfo)m_data).getTimestamp()));
        
        holder.avatarControl.setUserId(((BBBuzzNotificationInfo)m_data).getUserID());
        
        // Every case sets the visibility of all three preview views (messageText, photoImage,
        // barExternalImageView), so nothing stays visible from a row bound earlier.
        if (itemInfo != null) {
            switch (itemInfo.getItemType()) {
                // Type 5 decodes the first media entry's memo into a BuzzLinkItem and shows its
                // image URL. If the URL is empty or there is no media, the external view is hidden
                // and reset with an empty image id.
                case 5: {
                    Collection<BBBuzzMediaInfo> result = itemInfo.getReadonlyMediaList();
                    holder.messageText.setVisibility(View.GONE);
                    holder.photoImage.setVisibility(View.GONE);
                    if (result != null && !result.isEmpty()) {
                        BBBuzzMediaInfo mediaInfo = result.iterator().next();
                        String memo = mediaInfo.getMemo();
                        BuzzLinkItem buzzLinkItem = new BuzzLinkItem();
                        buzzLinkItem.fromTransferString(memo);
                        String imageUrl = buzzLinkItem.getImageUrl();
                        if (TextUtils.isEmpty(imageUrl)){
                            holder.barExternalImageView.setVisibility(View.GONE);
                            holder.barExternalImageView.setFullImageWithImageId("");
                            
                        } else {
                            holder.barExternalImageView.setVisibility(View.VISIBLE);
                            holder.barExternalImageView.setImageUrl(imageUrl);
                        }
                    } else {
                        holder.barExternalImageView.setVisibility(View.GONE);
                        holder.barExternalImageView.setFullImageWithImageId("");
                    }
                }
                    break;

                // Type 2 shows a fixed voice thumbnail and does not read the media list.
                case 2: {
                    holder.messageText.setVisibility(View.GONE);
                    holder.photoImage.setImageDrawable(ResourceHelper.getDrawable(R.drawable.voice_thumb));
                    holder.photoImage.setVisibility(View.VISIBLE);
                    holder.barExternalImageView.setVisibility(View.GONE);
                }
                    break;
                // Type 1 shows only the first photo in the media list: the loop breaks after one
                // entry.
                case 1: {
                    holder.messageText.setVisibility(View.GONE);
                    holder.barExternalImageView.setVisibility(View.GONE);
                    Collection<BBBuzzMediaInfo> result = itemInfo.getReadonlyMediaList();
                    if (result == null || result.isEmpty()) {
                        holder.photoImage.setVisibility(View.GONE);
                    } else {
                        for(BBBuzzMediaInfo photo : result) {
                            holder.photoImage.setPhotoInfo(photo);
                            break;
                            
                        }
                        holder.photoImage.setVisibility(View.VISIBLE); 
                    }
                }
                    break;
                // Type 8 decodes the first media memo as a ForumShareInfo. The non-empty check
                // above guarantees that hasNext is true, so columnInfo is never null when it is
                // read.
                case 8:{
                    holder.messageText.setVisibility(View.GONE);
                    holder.photoImage.setVisibility(View.GONE);
                    Collection<BBBuzzMediaInfo> columnInfolist = itemInfo.getReadonlyMediaList();
                    if (columnInfolist != null && !columnInfolist.isEmpty()){
                        holder.barExternalImageView.setVisibility(View.VISIBLE);
                        Iterator<BBBuzzMediaInfo> it = columnInfolist.iterator();
                        BBBuzzMediaInfo columnInfo = null;
                        if (it.hasNext()){
                            columnInfo = it.next();
                        }
                        ForumShareInfo fishareInfo = new ForumShareInfo();
                        fishareInfo.fromTransferString(columnInfo.getMemo());
                        holder.barExternalImageView.setImageWithWithForumShareInfo(fishareInfo);
                    }else {
                        holder.barExternalImageView.setVisibility(View.GONE);
                        holder.barExternalImageView.setFullImageWithImageId("");
                    }
                    
                }
                    break;
                // Any other type shows the item's memo as emoji text, with no image preview.
                default: {
                    holder.messageText.setVisibility(View.VISIBLE);
                    holder.messageText.setEmojiText(itemInfo.getMemo());
                    holder.photoImage.setVisibility(View.GONE);
                    holder.barExternalImageView.setVisibility(View.GONE);
                }
                    break;
            }
        }
    }
    
    /**
     * Builds a new one-item popup on each long press and anchors it to the pressed view.
     */
    final void showDeletePopUp(View v) {
        PopupMenu menu = new PopupMenu(v.getContext());
        menu.setCallback(deleteCallback);
        // MENU_DELETE is the only item, so deleteCallback does not check which tag was clicked.
        menu.addItem(R.string.label_delete, -999, MENU_DELETE);
        menu.build();
        menu.show(v);
    }
    
    private MenuItemClickListener deleteCallback = new MenuItemClickListener() {
        @Override
        public void onMenuItemClick(Object tag) {
            BBUIDLNotificationManager.getInstance().local.onDeleteMessage().dispatch(notificationId);
        }
    };

    /**
     * Descending by timestamp. For example, this = 200 and another = 100 gives 100 - 200 = -100,
     * so this host, the newer one, sorts first.
     */
    @Override
    public int compareTo(Object another) {
        // order descending
        return ((BBBuzzNotificationInfo) ((BBBuzzNotificationItemHost) another)
                .getData()).getTimestamp()
                - ((BBBuzzNotificationInfo) getData()).getTimestamp();
    }
}
