/*
 * Binds one stored bar notification to a list row: onBindData dims rows already clicked, then
 * dispatches on the notification type to a process method that builds a map from placeholder names
 * to display text and click payloads. updateContent substitutes those values into a localized
 * pattern made of tokens such as $1[{user}], tracks where each substitution lands and attaches
 * clickable spans there. updateViewOnClick, the avatar methods, updateDetail and updateDateTime
 * fill the rest of the row from subviews cached by createUI in the view's tag. Row and span clicks
 * go through navigate methods that mark the notification read, check the local database for a
 * deleted bar, thread or post, and then show either a warning box or the target screen.
 */
package com.zalsabex.bars.ui.notification;

import com.squareup.wire.Wire;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.zalsabex.bars.protocol.noti.MentionNotification;
import com.zalsabex.bars.protocol.noti.PromotionNotification;
import com.zalsabex.bars.protocol.noti.PromotionType;
import com.zalsabex.bars.protocol.noti.ReplyNotification;
import com.zalsabex.bars.protocol.noti.ReplyType;
import com.zalsabex.bars.protocol.noti.WarningNotification;
import com.zalsabex.bars.ui.comments.BTBarCommentsActivity;
import com.zalsabex.bars.ui.posts.BTBarPostsActivity;
import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;
import com.zalsabex.bars.util.ActivityLauncher;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.DimenValues;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;
import com.veltenex.app.AppConfig;
import com.veltenex.media.LanguageDefault;
import com.veltenex.media.LanguageSupport;
import com.veltenex.media.LanguageUtils;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.BaseItemHost;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.proto.WireHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BTBarNotificationItemHost extends BaseItemHost<DBBarNotification> {

    /**
     * Placeholder names as they appear inside pattern tokens; updateContent matches them against
     * the bracketed part of "$<digit>[name]", so the digit in a token does not affect which value
     * is used.
     */
    private static final String KEY_USER = "{user}";
    private static final String KEY_BAR = "{bar}";
    private static final String KEY_POST = "{post}";
    private static final String KEY_COMMENT = "{comment}";
    private static final String KEY_THREAD = "{thread}";
    private static final String KEY_ROLE = "{role}";
    private static final String KEY_TIME = "{time}";
    /**
     * Click modes chosen by the process methods and consumed by updateViewOnClick; each selects
     * which navigate method the whole row calls and which extra type it expects.
     */
    private static final int CHECK_NO_ACTION = 0;
    private static final int CHECK_COMMENT_COMMENT_VIEW = 1;
    private static final int CHECK_POST_IN_COMMENT_VIEW = 5;
    private static final int CHECK_POST_IN_POST_VIEW = 2;
    private static final int CHECK_THREAD_IN_POST_VIEW = 3;
    private static final int CHECK_BAR_IN_THREAD_VIEW = 4;

    @Override
    protected int _getViewResId() {
        return R.layout.bt_bar_notification_item;
    }

    /**
     * Caches the row's subviews in a NotificationHolder stored as the view tag, so every update
     * method can read them back with view.getTag(); binding a view not created here would fail the
     * cast.
     */
    @Override
    public View createUI(Context context) {
        View view = super.createUI(context);
        NotificationHolder holder = new NotificationHolder();
        holder.barAvatar = (BTBarAvatarView) view
                .findViewById(R.id.bar_avatar);
        holder.userAvatar = (BBAvatarControl2) view.findViewById(R.id.user_avatar);
        holder.content = (TextView) view
                .findViewById(R.id.bar_notification);
        holder.detail = (TextView) view
                .findViewById(R.id.bar_notification_detail);
        holder.date = (TextView) view.findViewById(R.id.notification_date);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onBindData(View view) {

        // Rows already clicked (clickStatus 1) are drawn at 0.54 opacity, and unclicked rows at
        // full opacity, so a reused view never keeps an earlier row's dimming.
        float alpha = 1f;
        if (m_data.getClickStatus() == 1)
            alpha = 0.54f;
        // View.setAlpha exists only from Honeycomb on; older devices get the same effect from a
        // zero-length AlphaAnimation whose fillAfter keeps the final alpha applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        } else {
            view.setAlpha(alpha);
        }

        // Each branch fills the content text, the click handling, the avatar, the detail line and
        // the date; an unknown type is only logged, so nothing in the row is rebound.
        switch (m_data.getType()) {
        case DBBarNotification.TYPE_WARNING:
            processWarningNotification(view);
            break;
        case DBBarNotification.TYPE_REPLY:
            processReplyNotification(view);
            break;
        case DBBarNotification.TYPE_PROMOTION:
            processPromotionNotification(view);
            break;
        case DBBarNotification.TYPE_MENTION:
            processMentionNotification(view);
            break;
        default:
            Logger.debug(
                    "Unknown notification type="
                            + m_data.getType(),
                    new Object[0]);
            break;
        }
    }

    /**
     * Formats the notification's integer timestamp with TimeUtil and shows it in the date field.
     */
    private void updateDateTime(View view, int timestamp) {
        NotificationHolder holder = (NotificationHolder) view.getTag();
        String dateText = TimeUtil.formatTimestamp(timestamp);
        holder.date.setText(dateText);
    }

    /**
     * Warnings may carry an embedded UpdateMemberExtraInfo message in protoinfo, decoded with Wire
     * to get a reason and a recovery time; if decoding throws, the row is left unbound.
     */
    private void processWarningNotification(View view) {
        WarningNotification warning;
        UpdateMemberExtraInfo extraInfo = null;
        try {
            warning = m_data.getWarning();
            if (warning.protoinfo != null) {
                extraInfo = new Wire()
                        .parseFrom(warning.protoinfo
                                .toByteArray(),
                                UpdateMemberExtraInfo.class);
            }
        } catch (IOException e1) {
            Logger.exception(e1);
            return;
        }

        String pattern = null;
        Map<String, Pair<String, Object>> content = new HashMap<String, Pair<String, Object>>();
        // The reason becomes the detail line; when there is no extra info the detail view is
        // hidden by updateDetail.
        String reason = extraInfo == null ? null : extraInfo.reason;
        switch (warning.type) {
        case Ban:
            pattern = ResourceHelper.getString(R.string.bt_bar_warn_ban_notification);
            DBBarInfo bar = DatabaseManager.getInstance()
                    .getBarInfoDao().get(warning.bar_id);
            // A bar missing from the local database is shown with the placeholder bar name instead
            // of null.
            String barName = bar == null ? ResourceHelper.getString(R.string.bt_bar_bar_placeholder) : bar.getName();
            content.put(KEY_BAR, new Pair<String, Object>(barName, null));
            // The time value is added only when a recovery time exists; without it the {time}
            // token, if the pattern has one, is reported missing by updateContent.
            if (extraInfo != null && extraInfo.recoverytime != null) {
                String time  = TimeUtil.formatDateTime(extraInfo.recoverytime);
                content.put(KEY_TIME, new Pair<String, Object>(time, null));
            }
            break;
        case Kick:
            pattern = ResourceHelper.getString(R.string.bt_bar_warn_kick_notification);
            DBBarInfo kickedBar = DatabaseManager.getInstance()
                    .getBarInfoDao().get(warning.bar_id);
            String kickedBarName = kickedBar == null ? ResourceHelper.getString(R.string.bt_bar_bar_placeholder) : kickedBar.getName();
            content.put(KEY_BAR, new Pair<String, Object>(kickedBarName, null));
            if (extraInfo != null && extraInfo.recoverytime != null) {
                String time  = TimeUtil.formatDateTime(extraInfo.recoverytime);
                content.put(KEY_TIME, new Pair<String, Object>(time, null));
            }
            break;
        case ThreadDelete:
            pattern = ResourceHelper.getString(R.string.bt_bar_warn_thread_delete_notification);
            // Thread, post and comment titles come from the info wrappers built from the id; a
            // null result is replaced with a placeholder later in updateContent.
            BTBarThreadInfo thread = new BTBarThreadInfo(warning.thread_id.longValue());
            content.put(KEY_THREAD, new Pair<String, Object>(thread.getTitle(), null));
            break;
        case PostDelete:
            pattern = ResourceHelper.getString(R.string.bt_bar_warn_post_delete_notification);
            BTBarPostInfo post = new BTBarPostInfo(warning.post_id);
            content.put(KEY_POST, new Pair<String, Object>(post.getContent(), null));
            break;
        case CommentDelete:
            pattern = ResourceHelper.getString(R.string.bt_bar_warn_comment_delete_notification);
            BTBarCommentInfo comment = new BTBarCommentInfo(warning.comment_id.longValue());
            content.put(KEY_COMMENT, new Pair<String, Object>(comment.getContent(), null));
            break;
        default:
            break;
        }

        // Warning pairs carry no click payload, so no spans are made; updateContent then marks the
        // notification read and saved, and CHECK_NO_ACTION gives the row a listener that only
        // marks it read.
        updateContent(view, pattern, content);
        updateViewOnClick(view, CHECK_NO_ACTION, null);
        updateAvatarByBar(view, warning.bar_id);
        updateDetail(view, reason);
        updateDateTime(view, warning.timestamp);
        return;
    }

    /**
     * A null mention leaves the row unbound. Otherwise the user name links to the profile, the
     * thread title and the row both open the thread, and the detail shows the post text or the
     * post placeholder.
     */
    private void processMentionNotification(View view) {
        MentionNotification mention = m_data.getMention();
        String pattern = null;
        if(mention != null) {
            pattern = ResourceHelper.getString(R.string.bt_bar_mention_notification);
            Map<String, Pair<String, Object>> content = new HashMap<String, Pair<String, Object>>();
            // The user id is the pair's payload, which updateContent turns into a bold, clickable
            // UserSpan.
            content.put(KEY_USER, new Pair<String, Object>(getUserName(mention.userid), mention.userid));
            BTBarThreadInfo thread = new BTBarThreadInfo(mention.thread_id.longValue());
            content.put(KEY_THREAD, new Pair<String, Object>(thread.getTitle(), new ThreadNotiExtra(mention.bar_id, mention.thread_id)));
            updateContent(view, pattern, content);
            updateViewOnClick(view, CHECK_THREAD_IN_POST_VIEW, new ThreadNotiExtra(mention.bar_id, mention.thread_id));
            updateAvatarByUser(view, mention.userid);
            updateDateTime(view, mention.timestamp);
            BTBarPostInfo post = new BTBarPostInfo(mention.post_id);
            String detail = post.getContent() == null ? ResourceHelper.getString(R.string.bt_bar_post_placeholder) : post.getContent();    
            updateDetail(view, detail);
        }
    }

    /**
     * Handles role changes, bar approval and editor's-choice threads; the bar name always carries
     * the bar id, so it is a clickable BarSpan whatever the subtype.
     */
    private void processPromotionNotification(View view) {
        PromotionNotification promotion = m_data
                .getPromotion();
        String pattern = null;
        if (promotion != null) {
            // Owner promotions and demotions use the owner role label, and all other subtypes use
            // the admin label, which is substituted only by the promotion and demotion patterns.
            boolean isOwner = promotion.type == PromotionType.ownerPromotion
                    || promotion.type == PromotionType.ownerDemotion;
            String role = ResourceHelper
                    .getString(isOwner ? R.string.label_bar_role_owner
                            : R.string.label_bar_role_admin);
            DBBarInfo bar = DatabaseManager.getInstance()
                    .getBarInfoDao().get(promotion.bar_id);
            String barName = bar == null ? ResourceHelper.getString(R.string.bt_bar_bar_placeholder) : bar.getName();
            Map<String, Pair<String, Object>> content = new HashMap<String, Pair<String, Object>>();
            content.put(KEY_BAR, new Pair<String, Object>(barName, promotion.bar_id));
            
            Object extra = null;
            // Stays CHECK_NO_ACTION with a null extra only for an unknown subtype, where the
            // pattern also stays null.
            int checkType = CHECK_NO_ACTION; // 0 means no action for this
                                             // notification
            switch (promotion.type) {
            case adminPromotion:
            case ownerPromotion:
                pattern = ResourceHelper
                        .getString(R.string.bt_bar_promotion_notification);
                content.put(KEY_ROLE, new Pair<String, Object>(role, null));
                extra = new BarNotiExtra(promotion.bar_id);
                checkType = CHECK_BAR_IN_THREAD_VIEW;
                break;
            case adminDemotion:
            case ownerDemotion:
                pattern = ResourceHelper
                        .getString(R.string.bt_bar_demotion_notification);
                content.put(KEY_ROLE, new Pair<String, Object>(role, null));
                extra = new BarNotiExtra(promotion.bar_id);
                checkType = CHECK_BAR_IN_THREAD_VIEW;
                break;
            case newBarApproval:
                pattern = ResourceHelper
                        .getString(R.string.bt_bar_application_notification);
                extra = new BarNotiExtra(promotion.bar_id);
                checkType = CHECK_BAR_IN_THREAD_VIEW;
                break;
            // Editor's-choice notifications open the chosen thread instead of the bar, both from
            // the row and from the thread title.
            case threadEditorChoice:
                pattern = ResourceHelper
                        .getString(R.string.bt_bar_new_editor_choice_notification);
                BTBarThreadInfo thread = new BTBarThreadInfo(
                        promotion.thread_id.longValue());
                content.put(KEY_THREAD, new Pair<String, Object>(thread.getTitle(), new ThreadNotiExtra(promotion.bar_id, promotion.thread_id)));
                extra = new ThreadNotiExtra(promotion.bar_id,
                        promotion.thread_id);
                checkType = CHECK_THREAD_IN_POST_VIEW;
                break;
            default:
                Logger.debug("Unknown noti type=" + promotion.type,
                        new Object[0]);
                break;
            }
            
            updateContent(view, pattern, content);
            updateViewOnClick(view, checkType, extra);
            updateAvatarByBar(view, promotion.bar_id);
            updateDateTime(view, promotion.timestamp);
            // Promotion rows never show a detail line.
            updateDetail(view, null);
        }
    }

    /**
     * Unlike the other process methods, reply is used without a null check. The user name is
     * always linked, and each reply subtype sets its own pattern, detail line and click target.
     */
    private void processReplyNotification(View view) {
        int checkType = CHECK_NO_ACTION;
        Object extra = null;
        ReplyNotification reply = m_data.getReply();
        String pattern = null;
        // This initial choice is overwritten in every handled case below; it only survives for an
        // unknown reply type.
        pattern = ResourceHelper
                .getString(reply.type == ReplyType.NewMentionComment ? R.string.bt_bar_mention_notification
                        : R.string.bt_bar_new_post_notification);
        Map<String, Pair<String, Object>> content = new HashMap<String, Pair<String, Object>>();
        content.put(KEY_USER, new Pair<String, Object>(getUserName(reply.userid), reply.userid));
        switch (reply.type) {
        case NewPost:
        	pattern = ResourceHelper.getString(R.string.bt_bar_new_post_notification);
        	BTBarThreadInfo thread = new BTBarThreadInfo(reply.thread_id.longValue());
        	content.put(KEY_THREAD, new Pair<String, Object>(thread.getTitle(), new ThreadNotiExtra(reply.bar_id, reply.thread_id)));
            BTBarPostInfo post = new BTBarPostInfo(reply.post_id);
            // The post text is the detail line, prefixed with a photo icon when the post has at
            // least one attached image.
            updateDetail(view, post.getContent(), post.getAttachmentRawImages().size() > 0);
            extra = new PostNotiExtra(reply.bar_id, reply.thread_id,
                    reply.post_id);
            checkType = CHECK_POST_IN_POST_VIEW;
            break;
        case NewComment:
        	pattern = ResourceHelper.getString(R.string.bt_bar_new_comment_notification);
        	BTBarPostInfo postT = new BTBarPostInfo(reply.post_id);
        	// The post content is linked through PostNotiExtra; the comment itself becomes the
        	// detail, and the row opens the comment view checked against that comment.
        	content.put(KEY_POST, new Pair<String, Object>(postT.getContent(), new PostNotiExtra(reply.bar_id, reply.thread_id, reply.post_id)));
            BTBarCommentInfo comment = new BTBarCommentInfo(reply.comment_id.longValue());
            updateDetail(view, comment.getContent());
            extra = new CommentNotiExtra(reply.bar_id, reply.thread_id,
                    reply.post_id, reply.comment_id);
            checkType = CHECK_COMMENT_COMMENT_VIEW;
            break;
        case NewMentionComment:
            pattern = ResourceHelper
                    .getString(R.string.bt_bar_comment_on_comment_notification);
            // For a comment that mentions the user, the token shows the replied-to comment
            // (reply_comment_id) while the detail shows the new comment (comment_id); the row
            // opens the post view.
            BTBarCommentInfo commentM = new BTBarCommentInfo(reply.reply_comment_id.longValue());
            content.put(KEY_COMMENT, new Pair<String, Object>(commentM.getContent(), new CommentNotiExtra(reply.bar_id, reply.thread_id, reply.post_id, reply.comment_id)));
            BTBarCommentInfo comment2 = new BTBarCommentInfo(reply.comment_id.longValue());
            updateDetail(view, comment2.getContent());
            extra = new PostNotiExtra(reply.bar_id, reply.thread_id, reply.post_id);
            checkType = CHECK_POST_IN_POST_VIEW;
            break;
        case NewLike:
            pattern = ResourceHelper.getString(R.string.bt_bar_like_notification);
            // A like with no post id is a like on the thread, so the thread title is shown and the
            // row opens the thread. A post like reuses the {thread} token for the post's text and
            // stores a PostNotiExtra, which updateContent turns into a PostSpan instead of a
            // ThreadSpan.
            if (reply.post_id == null) { // like for thread
                extra = new ThreadNotiExtra(reply.bar_id, reply.thread_id);
                BTBarThreadInfo threadT = new BTBarThreadInfo(reply.thread_id.longValue());
                content.put(KEY_THREAD, new Pair<String, Object>(threadT.getTitle(), extra));
                checkType = CHECK_THREAD_IN_POST_VIEW;
            } else {
                extra = new PostNotiExtra(reply.bar_id, reply.thread_id, reply.post_id);
                BTBarPostInfo postL = new BTBarPostInfo(reply.post_id);
                content.put(KEY_THREAD, new Pair<String, Object>(postL.getContent(), extra));
                checkType = CHECK_POST_IN_COMMENT_VIEW;
            }
            updateDetail(view, null);
            break;
        default:
            Logger.error(
                    "Unknown reply notification type="
                            + reply.type, new Object[0]);
            break;
        }
        updateContent(view, pattern, content);
        updateViewOnClick(view, checkType, extra);
        updateAvatarByUser(view, reply.userid);
        updateDateTime(view, reply.timestamp);
    }

    /**
     * Shows the bar avatar and hides the user avatar. The avatar id and its click-through to the
     * bar's thread list are set only when BTBarManager returns an icon id.
     */
    private void updateAvatarByBar(View view, final int barId) {
        NotificationHolder holder = (NotificationHolder) view.getTag();
        String avatarId = BTBarManager.getIcon(barId);
        holder.barAvatar.setVisibility(View.VISIBLE);
        holder.userAvatar.setVisibility(View.GONE);
        if (avatarId != null) {
            holder.barAvatar.setAvatarId(avatarId);
            holder.barAvatar.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BTBarThreadsActivity.navigateToThreadActivityForceCheckBar(
                            v.getContext(), barId);
                }
            });
        }
    }

    /**
     * The avatar comes only from cached user info. If nothing is cached, the avatar is hidden and
     * its listener cleared, so a reused view shows no earlier user.
     */
    private void updateAvatarByUser(View view, final int userId) {
        NotificationHolder holder = (NotificationHolder) view.getTag();
        BBUserInfo user = UserInfoManager.getInstance().getCachedUserInfo(userId);
        holder.barAvatar.setVisibility(View.GONE);
        holder.userAvatar.setVisibility(View.VISIBLE);
        if (user != null) {
            holder.userAvatar.setAvatarId(user.getAvatar());
            holder.userAvatar.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityLauncher.userProfile(v.getContext(), userId);
                }
            });
        } else {
            holder.userAvatar.setVisibility(View.INVISIBLE);
            holder.userAvatar.setOnClickListener(null);
        }
    }

    /**
     * Convenience form that never shows the photo icon.
     */
    private void updateDetail(View view, String detail) {
        updateDetail(view, detail, false);
    }

    private void updateDetail(View view, String detail,
            boolean hasPhotoAttachment) {
        NotificationHolder holder = (NotificationHolder) view.getTag();

        // A null or empty detail hides the line, so rows without detail take no space.
        holder.detail.setVisibility((detail == null || detail.length() == 0) ? View.GONE
                : View.VISIBLE);
        holder.detail.setText(detail);
        // The drawable is cleared explicitly so a reused view does not keep a photo icon from an
        // earlier row.
        if (!hasPhotoAttachment) {
            holder.detail.setCompoundDrawables(null, null, null, null);
        } else {
            holder.detail.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.noti_photo_icon, 0, 0, 0);
            holder.detail.setCompoundDrawablePadding(DimenValues.iconPadding);
        }
    }

    /**
     * Builds the row text in two passes. The first pass collects every token, copies the literal
     * text between tokens and substitutes each value while shifting the recorded positions. The
     * second pass attaches spans at those positions for values that have a click payload. The
     * pattern must be non-null, since it is passed directly to the matcher.
     */
    private void updateContent(View view, String pattern, Map<String, Pair<String, Object>> content) {
        // Group 2 is the placeholder name inside the brackets; the digit in group 1 is captured
        // but never read.
        Pattern ptn = Pattern.compile("\\$(\\d)\\[(.*?)\\]");
        Matcher mch = ptn.matcher(pattern);
        List<TokenInfo> tokens = new ArrayList<BTBarNotificationItemHost.TokenInfo>();
        
        StringBuilder sb = new StringBuilder();
        int idx = 0;
        
        // All tokens are collected first because their positions are corrected in place as earlier
        // substitutions change the text length.
        while(mch.find()) {
            tokens.add(new TokenInfo(mch.group(2), mch.start(), mch.end()));
        }
        
        for (int i = 0; i < tokens.size(); i++) {
            
            TokenInfo tInfo = tokens.get(i);
            sb.append(pattern.substring(idx, tInfo.templateStart));
            
            Pair<String, Object> cont = content.get(tInfo.name);
            // A missing value drops the whole token from the output and leaves its recorded
            // positions unshifted.
            if (cont == null) {
                Logger.debug("Content with name=" + tInfo.name + " is missing", new Object[0]);
            } else {
                String rootText = cont.first;
                // A null value, for example an uncached title or display name, becomes the
                // matching placeholder string.
                if (rootText == null) { // prepare default text if needed
                    switch (tInfo.name) {
                    case KEY_USER:
                        rootText = ResourceHelper.getString(R.string.bt_bar_user_placeholder);
                        break;
                    case KEY_BAR:
                        rootText = ResourceHelper.getString(R.string.bt_bar_bar_placeholder);
                        break;
                    case KEY_THREAD:
                        rootText = ResourceHelper.getString(R.string.bt_bar_thread_placeholder);
                        break;
                    case KEY_POST:
                        rootText = ResourceHelper.getString(R.string.bt_bar_post_placeholder);
                        break;
                    case KEY_COMMENT:
                        rootText = ResourceHelper.getString(R.string.bt_bar_comment_placeholder);
                        // the comment placeholder is logged as well
                    default:
                        Logger.debug("name=" + tInfo.name, new Object[0]);
                        break;
                    }
                }
                
                // Bar, thread, post and comment text is cut to the language limit, with the last
                // three characters given to "...". For example, with a limit of 30, a 40-character
                // title becomes its first 27 characters plus "...", 30 in all; user names are
                // never cut.
                if (tInfo.name.equals(KEY_BAR) || tInfo.name.equals(KEY_THREAD) || tInfo.name.equals(KEY_POST) || tInfo.name.equals(KEY_COMMENT)) {
                    int max = getNotificationLength();
                    if (rootText != null && rootText.length() > max) {
                        rootText = rootText.substring(0, max - 3) + "...";
                    }
                }
                
                sb.append(rootText);
                // a template token is the name plus "$", a digit, "[" and "]"
                int shift = rootText.length() - tInfo.name.length() - 4;
                tInfo.contentEnd += shift;
                for (int j = i + 1; j < tokens.size(); j++) {
                    tokens.get(j).contentStart += shift;
                    tokens.get(j).contentEnd += shift;
                }
            }
            // Literal text resumes after the template token, whether or not it was substituted.
            idx = tInfo.templateEnd;
        }
        sb.append(pattern.substring(idx));
        
        NotificationHolder holder = (NotificationHolder) view.getTag();
        TextView txtView = holder.content;
        SpannableString spString = new SpannableString(sb.toString());
        boolean isClick = false;
        // Only pairs with a non-null payload become spans, and the payload's type decides the span
        // class; text with a null payload stays plain.
        for (TokenInfo tInfo : tokens) {
            
            Pair<String, Object> cont = content.get(tInfo.name);
            if (cont == null) {
                Logger.debug("Content with name=" + tInfo.name + " is missing", new Object[0]);
                continue;
            }
            
            if (cont.second != null) {
                NotificationSpan spanObj = null;
                switch (tInfo.name) {
                case KEY_USER:
                    spanObj = new UserSpan(view.getContext(), (Integer) cont.second);
                    // User names are also drawn bold, in addition to the clickable span.
                    spString.setSpan(new StyleSpan(Typeface.BOLD), tInfo.contentStart, tInfo.contentEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case KEY_BAR:
                    spanObj = new BarSpan(view.getContext(), (Integer) cont.second, m_data);
                    break;
                case KEY_THREAD:
                    if (cont.second instanceof ThreadNotiExtra) {
                        spanObj = new ThreadSpan(view.getContext(), ((ThreadNotiExtra) cont.second).mBarId, ((ThreadNotiExtra) cont.second).mThreadId, m_data);
                    } else if (cont.second instanceof PostNotiExtra) {
                        spanObj = new PostSpan(view.getContext(), ((PostNotiExtra) cont.second).mThreadId, ((PostNotiExtra) cont.second).mPostId, m_data);
                    }
                    break;
                case KEY_POST:
                    if (cont.second instanceof PostNotiExtra) {
                        spanObj = new PostSpan(view.getContext(), ((PostNotiExtra) cont.second).mThreadId, ((PostNotiExtra) cont.second).mPostId, m_data);
                    }
                case KEY_COMMENT:
                    if (cont.second instanceof CommentNotiExtra) {
                        spanObj = new CommentSpan(view.getContext(), ((CommentNotiExtra) cont.second).mPostId, ((CommentNotiExtra) cont.second).mCommentId, m_data);
                    }
                    break;
                default:
                    Logger.debug("name=" + tInfo.name, new Object[0]);
                    break;
                }
                // isClick records whether any clickable span was created for this row.
                isClick = spanObj == null ? isClick : true;
                // A span is applied only if its end still lies inside the final text, so positions
                // that overrun the string are skipped instead of passed to setSpan.
                if (tInfo.contentEnd <= spString.length()) {
                    spString.setSpan(spanObj, tInfo.contentStart, tInfo.contentEnd,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        
        // A notification with nothing clickable in its text is marked clicked and viewed at once
        // and saved, so it is dimmed the next time it is bound.
        if (!isClick) {
            m_data.setClickStatus(1);
            m_data.setViewStatus(1);
            DatabaseManager.getInstance().getBarNotificationDao().update(m_data);
        }
        txtView.setText(spString);
        // Setting the highlight to the view's solid color hides the selection highlight that
        // LinkMovementMethod would show when a span is pressed.
        txtView.setHighlightColor(txtView.getSolidColor());
        // LinkMovementMethod is what forwards touches on the text to the ClickableSpans.
        txtView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Every path installs a row listener, replacing any listener left on a reused view. A listener
     * navigates only when the extra has the type its mode expects; otherwise, and for
     * CHECK_NO_ACTION or an unknown mode, the row only marks the notification read.
     */
    private void updateViewOnClick(View view, int checkType, final Object extra) {
        boolean click = true;
        switch (checkType) {
        case CHECK_COMMENT_COMMENT_VIEW:
            if (extra != null
                    && extra instanceof CommentNotiExtra) {
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateCommentViewForceCheckComment(v, ((CommentNotiExtra) extra).mPostId, ((CommentNotiExtra) extra).mCommentId);
                    }
                });
            } else {
                click = false;
            }
            break;
        case CHECK_POST_IN_COMMENT_VIEW:
            if (extra != null
                    && extra instanceof PostNotiExtra) {
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateCommentViewForceCheckPost(v, ((PostNotiExtra) extra).mThreadId, ((PostNotiExtra) extra).mPostId);
                        updateViewReadStatus();
                    }
                });
            } else {
                click = false;
            }
            break;
        case CHECK_BAR_IN_THREAD_VIEW:
            if (extra != null
                    && extra instanceof BarNotiExtra) {
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int barId = ((BarNotiExtra) extra).mBarId;
                        navigateThreadViewForceCheckBar(v, barId);
                    }
                });
            } else {
                click = false;
            }
            break;
        case CHECK_POST_IN_POST_VIEW:
            if (extra != null
                    && extra instanceof PostNotiExtra) {
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigatePostViewForceCheckPost(v, ((PostNotiExtra) extra).mThreadId, ((PostNotiExtra) extra).mPostId);
                        updateViewReadStatus();
                    }
                });
            } else {
                click = false;
            }
            break;
        case CHECK_THREAD_IN_POST_VIEW:
            if (extra != null
                    && extra instanceof ThreadNotiExtra) {
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int barId = ((ThreadNotiExtra) extra).mBarId;
                        long threadId = ((ThreadNotiExtra) extra).mThreadId;

                        navigatePostViewForceCheckThread(v, barId, threadId);
                    }
                });

            } else {
                click = false;
            }
            break;
        default:
            click = false;
            break;
        }

        if (!click) {
            view.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateViewReadStatus();
                }
            });
        }
    }

    /**
     * The warning box needs an Activity, so nothing is shown when the view's context is not one.
     */
    private void showWaningPopup(View view, int errorCode) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            BTBarDeletedWarningBox warningBox = new BTBarDeletedWarningBox(
                    (Activity) context, errorCode, false);
            warningBox.show();
        }
    }

    /**
     * Checks bar, then thread, then post, and returns the code for the first one found deleted: 16
     * for the bar, 17 for the thread, 18 for the post, 0 for none. An id of zero or less skips its
     * check, which is how callers pass -1 for parts they do not know.
     */
    private int getErrorCode(int barId, long threadId, long postId) {
        if (barId > 0 && isBarDeleted(barId)) {
            return 16;
        } else if (threadId > 0 && isThreadDeleted(threadId)) {
            return 17;
        } else if (postId > 0 && isPostDeleted(postId)) {
            return 18;
        }
        return 0;
    }

    /**
     * A bar missing from the local database counts as not deleted, as do a thread or post in the
     * two checks below.
     */
    private boolean isBarDeleted(int barId) {
        DBBarInfo barInfo = DatabaseManager.getInstance()
                .getBarInfoDao().get(barId);
        return barInfo != null && barInfo.isDeleted();
    }

    private boolean isThreadDeleted(long threadId) {
        DBBarThreadInfo threadInfo = DatabaseManager.getInstance()
                .getBarThreadDao().get(threadId);
        // A stored thread status of 1 is what this code treats as deleted.
        return threadInfo != null && threadInfo.getStatus() == 1;
    }

    private boolean isPostDeleted(long postId) {
        DBBarPostInfo postInfo = DatabaseManager.getInstance()
                .getBarPostDao().get(postId);
        return postInfo != null && postInfo.isDeleted();
    }

    /**
     * Subviews found once in createUI and kept in the view's tag for rebinding.
     */
    class NotificationHolder {
        BTBarAvatarView barAvatar;
        TextView content;
        TextView detail;
        TextView date;
        BBAvatarControl2 userAvatar;
    }

    /**
     * Positions of one placeholder token: templateStart and templateEnd are in the raw pattern,
     * while the content positions start equal to them and are then shifted to where the
     * substituted text ends up.
     */
    private static class TokenInfo {
        String name;
        int templateStart;
        int templateEnd;
        // position of the substituted text in the final string
        int contentStart;
        int contentEnd;

        TokenInfo(String name, int templateStart, int templateEnd) {
            this.name = name;
            this.templateStart = templateStart;
            this.templateEnd = templateEnd;
            this.contentStart = templateStart;
            this.contentEnd = templateEnd;
        }
    }
    
    /**
     * Click payloads that carry the ids a listener or span needs to navigate; their type also
     * tells updateViewOnClick and updateContent which target to open.
     */
    private static class BarNotiExtra {
        public BarNotiExtra(int barId) {
            mBarId = barId;
        }

        int mBarId;
    }

    private static class ThreadNotiExtra {
        public ThreadNotiExtra(int barId, long threadId) {
            this.mBarId = barId;
            this.mThreadId = threadId;
        }

        int mBarId;
        long mThreadId;
    }

    private static class PostNotiExtra {
        public PostNotiExtra(int barId, long threadId, long postId) {
            this.mBarId = barId;
            this.mThreadId = threadId;
            this.mPostId = postId;
        }

        int mBarId;
        long mThreadId;
        long mPostId;
    }

    private static class CommentNotiExtra {
        public CommentNotiExtra(int barId, long threadId, long postId,
                long commentId) {
            this.mBarId = barId;
            this.mThreadId = threadId;
            this.mPostId = postId;
            this.mCommentId = commentId;
        }

        int mBarId;
        long mThreadId;
        long mPostId;
        long mCommentId;
    }

    /**
     * Opens the user's profile. It passes no notification to the base span, so clicking a name
     * does not mark the notification read through the span.
     */
    private static class UserSpan extends
    NotificationSpan {

        private int mUserId;

        public UserSpan(Context ctx, int userId) {
            super(ctx, null);
            mUserId = userId;
        }

        @Override
        public void onClick(View widget) {
            super.onClick(widget);
            ActivityLauncher.userProfile(mContext,
                    mUserId);
        }

    }

    /**
     * Opens the bar's thread list; clicking also marks the notification read through the base
     * span.
     */
    private static class BarSpan extends
    NotificationSpan {
        private int mBarId;

        public BarSpan(Context ctx, int barId, DBBarNotification notification) {
            super(ctx, notification);
            this.mBarId = barId;
        }

        @Override
        public void onClick(View widget) {
            super.onClick(widget);
            BTBarThreadsActivity.navigateToThreadActivityForceCheckBar(mContext,
                    mBarId);
        }

    }

    /**
     * Thread, post and comment spans are inner classes because they call the host's navigate
     * methods, which check for deletion before opening the screen.
     */
    private class ThreadSpan extends
    NotificationSpan {

        int mBarId;
        long mThreadId;

        public ThreadSpan(Context ctx, int barId, long threadId, DBBarNotification notification) {
            super(ctx, notification);
            mBarId = barId;
            mThreadId = threadId;
        }

        @Override
        public void onClick(View widget) {
            super.onClick(widget);
            BTBarNotificationItemHost.this.navigatePostViewForceCheckThread(widget, mBarId, mThreadId);
        }

    }

    private class PostSpan extends
    NotificationSpan {
        long mThreadId;
        long mPostId;

        public PostSpan(Context ctx, long threadId, long postId, DBBarNotification notification) {
            super(ctx, notification);
            mThreadId = threadId;
            mPostId = postId;
        }

        @Override
        public void onClick(View widget) {
            super.onClick(widget);
            BTBarNotificationItemHost.this.navigatePostViewForceCheckPost(widget, mThreadId, mPostId);
        }

    }

    private class CommentSpan extends
    NotificationSpan {

        long mPostId;
        long mCommentId;

        public CommentSpan(Context ctx, long postId, long commentId, DBBarNotification notification) {
            super(ctx, notification);
            mPostId = postId;
            mCommentId = commentId;
        }

        @Override
        public void onClick(View widget) {
            super.onClick(widget);
            BTBarNotificationItemHost.this.navigateCommentViewForceCheckComment(widget, mPostId, mCommentId);
        }

    }

    /**
     * Base for all spans in the row text. A click marks the given notification clicked and viewed
     * and saves it when one was supplied, and the spans are drawn without underline in the
     * author-name color.
     */
    public static class NotificationSpan extends
    ClickableSpan {
        Context mContext;
        DBBarNotification notification;
        public NotificationSpan(Context ctx, DBBarNotification notification) {
            super();
            mContext = ctx;
            this.notification = notification;
        }

        @Override
        public void onClick(View widget) {
            if (notification != null) {
                notification.setClickStatus(1);
                notification.setViewStatus(1);
                DatabaseManager.getInstance().getBarNotificationDao().update(notification);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(ResourceHelper
                    .getColor(R.color.bar_post_author_name_text));
        }

    }

    /**
     * Opens the comment screen for a comment unless the comment's post, or its thread or bar, is
     * known to be deleted. When the post is not in the local database, no check runs and
     * navigation proceeds.
     */
    final void navigateCommentViewForceCheckComment(View view, long postId, long commentId) {
        updateViewReadStatus();
        int postErrorCode = 0;
        DBBarPostInfo postInfo = DatabaseManager
                .getInstance().getBarPostDao()
                .get(postId);
        if (postInfo != null) {
            int barIdOfPost = postInfo
                    .getBarId();
            postErrorCode = getErrorCode(barIdOfPost,
                    postInfo.getThreadId(),
                    postId);
        }
        if (postErrorCode != 0) {
            showWaningPopup(view, postErrorCode);
        } else {
            BTBarCommentsActivity.navigateFromNotificationAndForceCheckComment(view.getContext(), postId, commentId);
        }
    }

    /**
     * Opens the comment screen for a post. When the thread is not cached, the bar id stays -1, so
     * getErrorCode skips the bar check and still checks the thread and the post.
     */
    final void navigateCommentViewForceCheckPost(View view, long threadId, long postId) {
        updateViewReadStatus();
        DBBarThreadInfo threadInfo = DatabaseManager
                .getInstance()
                .getBarThreadDao()
                .get(threadId);
        int barIdOfThread = -1;
        if (threadInfo != null) {
            barIdOfThread = threadInfo
                    .getBarId();
        }
        int threadErrorCode = getErrorCode(barIdOfThread,
                threadId, postId);
        if (threadErrorCode != 0) {
            showWaningPopup(view, threadErrorCode);
        } else {
            BTBarCommentsActivity.navigateFromNotificationAndForceCheckPost(view.getContext(), barIdOfThread, threadId, postId);
        }
    }

    /**
     * Opens the thread's post list after checking only the bar and the thread; the post id is
     * passed as -1, so no post check runs.
     */
    final void navigatePostViewForceCheckThread(View view, int barId, long threadId) {
        updateViewReadStatus();
        int barErrorCode = getErrorCode(barId,
                threadId, -1);
        if (barErrorCode != 0) {
            showWaningPopup(view, barErrorCode);
        } else {
            BTBarPostsActivity
            .navigateCheckThread(view
                    .getContext(),
                    barId,
                    threadId,
                    BarConst.Source.SOURCE_SHOW_THREAD_BANNER);

        }
    }

    /**
     * Opens the post list at a post after checking the bar and thread when the thread is cached;
     * the post itself is not checked, since -1 is passed for it, and -1 is also passed as the bar
     * id to navigate.
     */
    final void navigatePostViewForceCheckPost(View view, long threadId, long postId) {
        updateViewReadStatus();
        int postErrorCode = 0;
        DBBarThreadInfo threadInfo = DatabaseManager
                .getInstance().getBarThreadDao()
                .get(threadId);
        if (threadInfo != null) {
            int barIdOfThread = threadInfo
                    .getBarId();
            postErrorCode = getErrorCode(barIdOfThread,
                    threadId, -1);
        }
        if (postErrorCode != 0) {
            showWaningPopup(view, postErrorCode);
        } else {
            BTBarPostsActivity
            .navigate(view.getContext(), -1,
                    threadId, postId,
                    1,
                    BarConst.Source.SOURCE_SHOW_THREAD_BANNER);

        }
    }

    /**
     * Opens the bar's thread list unless the bar is stored as deleted.
     */
    final void navigateThreadViewForceCheckBar(View view, int barId) {
        updateViewReadStatus();
        int errorCode = getErrorCode(barId, -1, -1);
        if (errorCode != 0) {
            showWaningPopup(view, errorCode);
        } else {
            BTBarThreadsActivity
            .navigateToThreadActivityForceCheckBar(view.getContext(),
                    barId);
            updateViewReadStatus();
        }
    }

    /**
     * Marks the bound notification clicked and viewed and writes it to the database; onBindData
     * reads clickStatus to dim the row.
     */
    final void updateViewReadStatus() {
        m_data.setClickStatus(1);
        m_data.setViewStatus(1);
        DatabaseManager.getInstance().getBarNotificationDao().update(m_data);
    }

    /**
     * Maximum length for substituted names. It is 15 for Simplified Chinese and Burmese and 30 for
     * all others.
     */
    private static int getNotificationLength() {
        // In debug builds the language lookup falls back to Burmese instead of English.
        LanguageSupport language = LanguageUtils.getLanguage(AppConfig.debugMode
                ? LanguageDefault.DEFAULT_SYSTEM_OR_BURMESE : LanguageDefault.DEFAULT_SYSTEM_OR_ENGLISH);
        switch (language) {
        case LANG_SUPPORT_SIMPLIFIED_CHINESE:
        case LANG_SUPPORT_BURMESE:
            return 15;
        default:
            return 30;
        }
    }

    /**
     * The display name may be null; updateContent then shows the user placeholder in its place.
     */
    private static String getUserName(int userId) {
        return UserInfoManager.getInstance().getUserInfo(userId).getDisplayName();
    }
    
    /**
     * Clears the bar avatar and the content text before the view is reused, so no text from an
     * earlier row is shown.
     */
    @Override
    public void onReuse(View view) {
        super.onReuse(view);
        NotificationHolder holder = (NotificationHolder) view.getTag();
        holder.barAvatar.setDefaultAvatar();
        holder.content.setText("");
    }
    
    /**
     * Only views made by createUI carry a NotificationHolder tag, so only those are accepted for
     * reuse.
     */
    @Override
    public boolean isRightView(View view) {
        return view.getTag() != null
                && view.getTag() instanceof NotificationHolder;
    }
}
