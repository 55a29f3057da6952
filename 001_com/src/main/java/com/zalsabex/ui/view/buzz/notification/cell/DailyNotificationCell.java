/*
 * Renders one buzz notification row from a BBDailyNotificationInfo and orders cells by descending
 * timestamp. createUI builds the row once and caches its child views in a ViewHolder tag.
 * onBindData then fills that recycled view from the bound data, choosing between a tagged-post row
 * and a comment or like row, and attaches fresh click and long-press listeners that fire
 * navigation or delete events. The notification id saved during binding is shared with the delete
 * menu listener, which reads it when the menu item is tapped.
 */
package com.zalsabex.ui.view.buzz.notification.cell;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.ui.comment.LikeIconSet;
import com.zalsabex.buzz.ui.post.BBBuzzTimeLineImageView;
import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bean.BBDailyNotificationInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.BaseItem;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.UserActionType;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.StringUtils;
import com.veltenex.util.TimeUtils;

import java.util.Collection;

public final class DailyNotificationCell extends BaseItem<BBDailyNotificationInfo> implements Comparable
{

    @Override
    protected final int _getViewResId()
    {
        return R.layout.bt_buzz_comment_item_wiz_avatar_view;
    }

    @Override
    public final View createUI(Context context)
    {
        // The holder and the avatar show mode are set once per created view, not on every bind.
        View view = super.createUI(context);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.userName = (TextView) view.findViewById(R.id.dl_item_comment_user_name);
        viewHolder.title = (BTEmojiTextView) view.findViewById(R.id.dl_item_comment_title);
        viewHolder.time = (TextView) view.findViewById(R.id.dl_item_comment_time);
        viewHolder.avatar = (BBUserAvatarControl) view.findViewById(R.id.dl_item_avatar);
        viewHolder.photo = (BBBuzzTimeLineImageView) view.findViewById(R.id.dl_item_photo);
        viewHolder.likeIcon = (ImageView) view.findViewById(R.id.dl_item_like);
        viewHolder.message = (BTEmojiTextView) view.findViewById(R.id.dl_item_message);
        viewHolder.avatar.setShowMode(UserActionType.BUZZ);
        view.setTag(viewHolder);

        return view;
    }

    long notificationId;
    /**
     * Created once per cell and shared by every popup menu that the long-press listener builds.
     */
    MenuItemListener menuListener = new DeleteMenuListener(this);

    @Override
    public final void onBindData(View view)
    {
        // Only views built by createUI carry a ViewHolder tag, so any other view is left
        // untouched.
        if (view.getTag() == null)
        {
            return;
        }
        BBDailyLifeItemInfo itemInfo = null;
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // Stored before branching so the delete menu targets this notification even on the
        // early-return path.
        notificationId = m_data.getNotificationId();
        // tagged in a post
        if (m_data.getType() == 1)
        {
            // For this type the notification id doubles as the item id.
            long itemId = m_data.getNotificationId();
            itemInfo = DailyLifeManager.getItemById(itemId);
            view.setOnClickListener(new DetailClickListener(this, itemId));
            viewHolder.title.setText(R.string.label_buzz_tagged_post);
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.likeIcon.setVisibility(View.GONE);
        }
        else
        {
            BBDailyCommentInfo commentInfo = UserDatabase.getInstance().commentDao
                    .getComment(m_data.getNotificationId());
            // A comment row needs both the comment and its item; in debug builds a missing one
            // fails loudly, otherwise the row opens nothing, its long press deletes this
            // notification, and its views are left with whatever the recycled view held.
            if (commentInfo == null || commentInfo.getItemInfo() == null)
            {
                if (BuildSwitches.isDebug)
                {
                    throw new NullPointerException("BBDLNotification nothing to display");
                }
                view.setOnClickListener(null);
                view.setOnLongClickListener(new MenuLongClickListener(this));
                return;
            }
            itemInfo = commentInfo.getItemInfo();
            // Runs before the item's type, memo and media list are read further down.
            itemInfo.parseInfo();
            long itemId = itemInfo.getItemId();
            view.setOnClickListener(new CommentClickListener(this, itemId));
            // For a like, the decoded comment is parsed as an integer and passed to
            // LikeIconSet.getIcon, and parseInt throws on anything that is not a decimal integer.
            if ("like".equals(commentInfo.getAction()))
            {
                viewHolder.title.setVisibility(View.GONE);
                String value = StringUtils.decodeBytes(commentInfo.getComment());
                viewHolder.likeIcon.setImageDrawable(LikeIconSet.getInstance().getIcon(
                        view.getContext(), Integer.parseInt(value)));
                viewHolder.likeIcon.setVisibility(View.VISIBLE);
            }
            else
            {
                // text comment
                viewHolder.likeIcon.setVisibility(View.GONE);
                viewHolder.title.setVisibility(View.VISIBLE);
                String value = StringUtils.decodeBytes(commentInfo.getComment());
                int replyToUser = commentInfo.getReplyUserId();
                // Cleared first because the recycled view may still hold the previous row's text,
                // and everything below appends.
                viewHolder.title.setText("");
                // A zero reply user means a plain comment; otherwise the target's name is prefixed
                // when the user is found locally, so name <n> and comment hi give "@<n>: hi" with
                // <n> bold in the highlight color.
                if (replyToUser != 0)
                {
                    BBUserInfo user = UserDatabase.getInstance().getUser(replyToUser);
                    if (user != null)
                    {
                        String name = user.getDisplayName();
                        SpannableString ss = new SpannableString(name);
                        ss.setSpan(
                                new ForegroundColorSpan(ResourceHelper
                                        .getColor(R.color.text_highlight)), 0, name.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
                                name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        viewHolder.title.append("@");
                        viewHolder.title.append(ss);
                        viewHolder.title.append(": ");
                    }
                }
                viewHolder.title
                        .append(BTEmojiTextView.parseEmoji(viewHolder.title.getContext(), value));
            }
        }
        // Listeners are reset on every bind because the same view is reused for other
        // notifications.
        view.setOnLongClickListener(new MenuLongClickListener(this));
        viewHolder.userName.setText(UserInfoManager.getInstance()
                .getUserInfo(m_data.getUserID()).getDisplayName());
        viewHolder.time.setText(TimeUtils.formatTimeOrDay(m_data.getTimestamp()));
        viewHolder.avatar.setUserId(m_data.getUserID());
        // itemInfo stays null only when a tagged post's item is not found, and the message and
        // photo views then keep their previous state.
        if (itemInfo != null)
        {
            switch (itemInfo.getItemType())
            {
            // Any item type other than 1 and 2 shows the item's memo as text and hides the photo.
            default:
                viewHolder.message.setVisibility(View.VISIBLE);
                viewHolder.message.setEmojiText(itemInfo.getMemo());
                viewHolder.photo.setVisibility(View.GONE);
                break;
            // photo
            case 1:
                viewHolder.message.setVisibility(View.GONE);
                Collection<BBDailyMediaInfo> mediaList = itemInfo.getReadonlyMediaList();
                if (mediaList == null || mediaList.isEmpty())
                {
                    viewHolder.photo.setVisibility(View.GONE);
                }

                // set photo mediaInfo
                else
                {
                    // Only the first media entry in the collection's iteration order is shown.
                    for (BBDailyMediaInfo info : mediaList)
                    {
                        viewHolder.photo.setPhotoInfo(info);
                        break;
                    }
                    viewHolder.photo.setVisibility(View.VISIBLE);
                }
                break;
            // voice
            case 2:
                viewHolder.message.setVisibility(View.GONE);
                viewHolder.photo.setImageDrawable(ResourceHelper
                        .getDrawable(R.drawable.voice_thumb));
                viewHolder.photo.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public final int compareTo(Object another)
    {
        // Subtracting this timestamp from the other's sorts larger timestamps first: with 200 here
        // and 100 there the result is -100, so this cell comes first.
        DailyNotificationCell anotherCell = (DailyNotificationCell) another;
        return anotherCell.getData().getTimestamp() - getData().getTimestamp();
    }
}
