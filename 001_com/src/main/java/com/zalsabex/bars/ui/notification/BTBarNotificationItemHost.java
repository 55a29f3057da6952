/*
 * Binds one bar notification record to a list row. onBindData hands each type (warning, reply,
 * promotion, mention) to its own handler. Each handler builds a map from template keys to pairs of
 * display text and an optional click extra. It then calls updateContent, updateViewOnClick, an
 * avatar method, updateDetail and updateDateTime, all of which read the child views from the
 * holder that createUI stored in the view tag. updateContent swaps $n[key] tokens for text and
 * lays clickable spans over the resulting ranges. Row taps go through the navigate methods. These
 * first mark the record read, then check the local database for a deleted bar, thread or post, and
 * either show a warning box or open the matching screen.
 */
package com.zalsabex.bars.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.View;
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
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.zalsabex.bars.util.BarConst$Source;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.h.DimenUtil;
import com.veltenex.h.Logger;
import com.veltenex.h.ResourceUtil;
import com.veltenex.h.TimeUtils;
import com.veltenex.m.LocaleLang;
import com.veltenex.m.LocaleManager;
import com.veltenex.m.LocaleMode;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.BaseViewHost;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.v.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * m_data is the notification being shown. Every view passed to the private methods must come from
 * createUI, because they cast its tag to the holder without checking.
 */
public class BTBarNotificationItemHost extends BaseViewHost<DBBarNotification> {

    /**
     * Action codes for updateViewOnClick that choose which row click listener to install. They are
     * only compared for equality, so their numeric order carries no meaning.
     */
    private static final int       CHECK_NO_ACTION                         = 0;
    private static final int       CHECK_COMMENT_COMMENT_VIEW              = 1;
    private static final int       CHECK_POST_IN_COMMENT_VIEW              = 5;
    private static final int       CHECK_POST_IN_POST_VIEW                 = 2;
    private static final int       CHECK_THREAD_IN_POST_VIEW               = 3;
    private static final int       CHECK_BAR_IN_THREAD_VIEW                = 4;

    /**
     * Keys as written inside template tokens such as $1[{user}]. Each one is also the lookup key
     * in the content map, and it picks both the placeholder text and the span type in
     * updateContent.
     */
    private static final String KEY_USER = "{user}";
    private static final String KEY_BAR = "{bar}";
    private static final String KEY_ROLE = "{role}";
    private static final String KEY_THREAD = "{thread}";
    private static final String KEY_POST = "{post}";
    private static final String KEY_COMMENT = "{comment}";
    private static final String KEY_TIME = "{time}";

    @Override
    protected int _getViewResId() {

        return R.layout.bt_bar_notification_item;

    }

    @Override
    public View createUI(Context context) {

        // The holder caches the child views once and rides on the view tag. isRightView tests for
        // it, and every update method reads it back from there.
        View v = super.createUI(context);
        BTBarNotificationItemHost$NotificationHolder holder = new BTBarNotificationItemHost$NotificationHolder(this);
        holder.barAvatar = (BTBarAvatarView) v.findViewById(R.id.bar_avatar);
        holder.userAvatar = (BBAvatarControl2) v.findViewById(R.id.user_avatar);
        holder.content = (TextView) v.findViewById(R.id.bar_notification);
        holder.detail = (TextView) v.findViewById(R.id.bar_notification_detail);
        holder.date = (TextView) v.findViewById(R.id.notification_date);
        v.setTag(holder);

        return v;

    }

    @Override
    public void onBindData(View view) {

        // Each handler fills the text, row click listener and date. It also fills the avatar and
        // detail line, except for a promotion with a null payload. An unknown type is only logged,
        // so the view keeps whatever the previous bind left in it.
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
                Logger.warn("Unknown notification type=" + m_data.getType());
                break;
        }

        // This runs after the handlers, so a notification marked read inside updateContent during
        // this same bind is dimmed at once. Alpha is reset to 1 for unclicked ones, so a reused
        // view doesn't stay dimmed.
        BTBarNotificationItemHost$NotificationHolder holder = (BTBarNotificationItemHost$NotificationHolder)view.getTag();
        float alpha = 1.0f;
        if (1 == m_data.getClickStatus()) {
            alpha = 0.54f;
        }
        ViewCompat.setAlpha(holder.content, alpha);
        ViewCompat.setAlpha(holder.date, alpha);
        ViewCompat.setAlpha(holder.detail, alpha);

    }


    //date
    private void updateDateTime(View view, int timeStamp) {
        BTBarNotificationItemHost$NotificationHolder holder = (BTBarNotificationItemHost$NotificationHolder)view.getTag();
        // The timestamp is in seconds. Casting to long before multiplying matters, because any
        // value above 2,147,483 would overflow int when multiplied by 1000.
        holder.date.setText(TimeUtils.formatTime((long) timeStamp * 1000));
    }


    // warning
    private void processWarningNotification(View view) {
        WarningNotification warning;
        UpdateMemberExtraInfo extraInfo = null;
        // If the embedded proto fails to parse, the whole bind for this row stops. The text,
        // avatar and date from any earlier bind stay on screen.
        try {
            warning = m_data.getWarning();
            // protoinfo is optional. When it is absent, extraInfo stays null and neither a reason
            // nor a recovery time is shown.
            if (null != warning.protoinfo) {
                extraInfo = MessageParser.parser.parseFrom(warning.protoinfo.f(), UpdateMemberExtraInfo.class);
            }

        } catch (IOException e) {
            Logger.error(e);

            return;
        }
        // Warning keys all carry a null extra, so none of this text becomes a link.
        Map<String, Pair<String, Object>> contentMap = new HashMap<String, Pair<String, Object>>();
        String reason = null;
        if (null != extraInfo) {
            reason = extraInfo.reason;
        }

        String content = null;
        // Each warning type chooses its own template and adds only the keys that template uses.
        switch (warning.type) {
            case Ban:
                content = ResourceUtil.getString(R.string.bt_bar_warn_ban_notification);

                // A bar not found in the local database is shown with the placeholder bar name.
                DBBarInfo bar = DatabaseManager.getInstance().getBarInfoDao().get(warning.bar_id);
                contentMap.put(KEY_BAR, new Pair<String, Object>(bar == null ?
                        ResourceUtil.getString(R.string.bt_bar_bar_placeholder) : bar.getName(), null));
                // The time key is added only when a recovery time was sent. Without it,
                // updateContent logs the {time} token as missing and drops it from the text.
                if (null != extraInfo && null != extraInfo.recoverytime) {
                    contentMap.put(KEY_TIME,
                            new Pair<String, Object>(TimeUtils.formatDate(extraInfo.recoverytime), null));
                }
                break;

            case Kick:
                content = ResourceUtil.getString(R.string.bt_bar_warn_kick_notification);
                bar = DatabaseManager.getInstance().getBarInfoDao().get(warning.bar_id);
                contentMap.put(KEY_BAR, new Pair<String, Object>(bar == null ?
                        ResourceUtil.getString(R.string.bt_bar_bar_placeholder) : bar.getName(), null));
                if (null != extraInfo && null != extraInfo.recoverytime) {
                    contentMap.put(KEY_TIME,
                            new Pair<String, Object>(TimeUtils.formatDate(extraInfo.recoverytime), null));
                }
                break;

            case ThreadDelete:
                content = ResourceUtil.getString(R.string.bt_bar_warn_thread_delete_notification);
                // The title comes from a thread info object built from the id. A null title
                // becomes the thread placeholder in updateContent.
                BTBarThreadInfo thread = new BTBarThreadInfo(warning.thread_id);
                contentMap.put(KEY_THREAD, new Pair<String, Object>(thread.getTitle(), null));
                break;

            case PostDelete:
                content = ResourceUtil.getString(R.string.bt_bar_warn_post_delete_notification);
                BTBarPostInfo post = new BTBarPostInfo(warning.post_id);
                contentMap.put(KEY_POST, new Pair<String, Object>(post.getContent(), null));
                break;

            case CommentDelete:
                content = ResourceUtil.getString(R.string.bt_bar_warn_comment_delete_notification);
                BTBarCommentInfo comment = new BTBarCommentInfo(warning.comment_id);
                contentMap.put(KEY_COMMENT, new Pair<String, Object>(comment.getContent(), null));
                break;

        }

        // Warnings pass CHECK_NO_ACTION, so the row gets the fallback listener. Because no span is
        // built, updateContent also marks the notification read during this bind.
        updateContent(view, content, contentMap);
        updateViewOnClick(view, CHECK_NO_ACTION, null);
        updateAvatarByBar(view, warning.bar_id);
        updateDetail(view, reason);
        updateDateTime(view, warning.timestamp);
    }

    // mention
    private void processMentionNotification(View view) {
        MentionNotification mention = m_data.getMention();
        // A mention with a null payload binds nothing, leaving the row's previous text and
        // listeners in place.
        if (null != mention) {
            Map<String, Pair<String, Object>> contentMap = new HashMap<String, Pair<String, Object>>();
            // The user id is kept as the extra, and updateContent turns it into a bold UserSpan.
            contentMap.put(KEY_USER, new Pair<String, Object>(getUserName(mention.userid), mention.userid));
            BTBarThreadInfo thread = new BTBarThreadInfo(mention.thread_id);
            // The thread extra makes the title a ThreadSpan. The same bar and thread ids drive the
            // row click as well.
            contentMap.put(KEY_THREAD,
                    new Pair<String, Object>(thread.getTitle(), new BTBarNotificationItemHost$ThreadNotiExtra(mention.bar_id, mention.thread_id)));

            updateContent(view, ResourceUtil.getString(R.string.bt_bar_mention_notification), contentMap);
            updateViewOnClick(view, CHECK_THREAD_IN_POST_VIEW, new BTBarNotificationItemHost$ThreadNotiExtra(mention.bar_id, mention.thread_id));
            updateAvatarByUser(view, mention.userid);
            updateDateTime(view, mention.timestamp);
            // The mentioning post's text becomes the detail line, or the post placeholder when its
            // content is null.
            BTBarPostInfo post = new BTBarPostInfo(mention.post_id);
            updateDetail(view, post.getContent() == null ?
                    ResourceUtil.getString(R.string.bt_bar_post_placeholder) : post.getContent());
        }
    }

    // promotion
    private void processPromotionNotification(View view) {

        // This stays CHECK_NO_ACTION for an unlisted type, so the row then gets the fallback
        // listener.
        int action = CHECK_NO_ACTION;
        PromotionNotification promo = m_data.getPromotion();
        if (null != promo) {
            // The role label defaults to admin and switches to owner for owner promotion or
            // demotion. Only the promotion and demotion templates read it.
            String role = ResourceUtil.getString(R.string.label_bar_role_admin);
            if (promo.type == PromotionType.ownerDemotion || promo.type == PromotionType.ownerPromotion) {
                role = ResourceUtil.getString(R.string.label_bar_role_owner);
            }
            DBBarInfo bar = DatabaseManager.getInstance().getBarInfoDao().get(promo.bar_id);
            // A bar that isn't stored locally shows the placeholder name, but its id still goes
            // into the bar link.
            String barName = (null == bar) ? ResourceUtil.getString(R.string.bt_bar_bar_placeholder) : bar.getName();
            Map<String, Pair<String, Object>> contentMap = new HashMap<String, Pair<String, Object>>();
            // The bar id is boxed as an Integer, which updateContent casts back to build a
            // BarSpan.
            contentMap.put(KEY_BAR, new Pair<String, Object>(barName, promo.bar_id));
            Object extra = null;
            String content = null;
            // Bar approval, promotion and demotion all open the bar's thread list. Editor's choice
            // opens the chosen thread in the post view.
            switch (promo.type) {
                case newBarApproval:
                        content = ResourceUtil.getString(R.string.bt_bar_application_notification);
                    action = CHECK_BAR_IN_THREAD_VIEW;
                    extra = new BTBarNotificationItemHost$BarNotiExtra(promo.bar_id);

                    break;
                case adminPromotion:
                case ownerPromotion:
                    content = ResourceUtil.getString(R.string.bt_bar_promotion_notification);
                    action = CHECK_BAR_IN_THREAD_VIEW;
                    contentMap.put(KEY_ROLE, new Pair<String, Object>(role, null));
                    extra = new BTBarNotificationItemHost$BarNotiExtra(promo.bar_id);

                    break;
                case adminDemotion:
                case ownerDemotion:
                    content = ResourceUtil.getString(R.string.bt_bar_demotion_notification);
                    action = CHECK_BAR_IN_THREAD_VIEW;
                    contentMap.put(KEY_ROLE, new Pair<String, Object>(role, null));
                    extra = new BTBarNotificationItemHost$BarNotiExtra(promo.bar_id);
                    break;
                case threadEditorChoice:
                    action = CHECK_THREAD_IN_POST_VIEW;
                    content = ResourceUtil.getString(R.string.bt_bar_new_editor_choice_notification);
                    BTBarThreadInfo thread = new BTBarThreadInfo(promo.thread_id);
                    // The thread title links to the thread, and the row click uses the same bar
                    // and thread ids.
                    contentMap.put(KEY_THREAD,
                            new Pair<String, Object>(thread.getTitle(), new BTBarNotificationItemHost$ThreadNotiExtra(promo.bar_id, promo.thread_id)));
                    extra = new BTBarNotificationItemHost$ThreadNotiExtra(promo.bar_id, promo.thread_id);
                    break;
                default:
                    Logger.warn("Unknown noti type=" + promo.type);
                    break;
            }

            updateContent(view, content, contentMap);
            updateViewOnClick(view, action, extra);
            updateAvatarByBar(view, promo.bar_id);
            updateDateTime(view, promo.timestamp);
            // Promotion notifications never show a detail line. Passing null hides it.
            updateDetail(view, null);

        }


    }

    // reply
    private void processReplyNotification(View view) {
        ReplyNotification reply = m_data.getReply();
        int action = CHECK_NO_ACTION;
        // This template is only a starting value. Every listed case replaces it, so it survives
        // only for an unlisted reply type.
        String content = ResourceUtil.getString(reply.type == ReplyType.NewMentionComment ?
                R.string.bt_bar_mention_notification : R.string.bt_bar_new_post_notification);
        Map<String, Pair<String, Object>> contentMap = new HashMap<String, Pair<String, Object>>();
        // The user key is present for every reply type, so the replying user's name is always a
        // bold link.
        contentMap.put(KEY_USER, new Pair<String, Object>(getUserName(reply.userid), reply.userid));
        Object extra = null;
        switch (reply.type) {
            case NewPost:
                content = ResourceUtil.getString(R.string.bt_bar_new_post_notification);
                BTBarThreadInfo thread = new BTBarThreadInfo(reply.thread_id);
                contentMap.put(KEY_THREAD, new Pair<String, Object>(thread.getTitle(),
                        new BTBarNotificationItemHost$ThreadNotiExtra(reply.bar_id, reply.thread_id)));
                action = CHECK_POST_IN_POST_VIEW;
                BTBarPostInfo post = new BTBarPostInfo(reply.post_id);
                // A photo icon is placed before the detail when the post has at least one raw
                // image attachment.
                updateDetail(view, post.getContent(),
                        post.getAttachmentRawImages().size() > 0);

                // The row opens the post view at this post, through PostNotiExtra and
                // CHECK_POST_IN_POST_VIEW.
                extra = new BTBarNotificationItemHost$PostNotiExtra(this, reply.bar_id, reply.thread_id, reply.post_id);
                break;
            case NewComment:
                content = ResourceUtil.getString(R.string.bt_bar_new_comment_notification);
                post = new BTBarPostInfo(reply.post_id);
                // The commented post's text links to the post. The detail line shows the new
                // comment itself.
                contentMap.put(KEY_POST, new Pair<String, Object>(post.getContent(),
                        new BTBarNotificationItemHost$PostNotiExtra(this, reply.bar_id, reply.thread_id, reply.post_id)));
                action = CHECK_COMMENT_COMMENT_VIEW;
                BTBarCommentInfo comment = new BTBarCommentInfo(reply.comment_id);
                updateDetail(view, comment.getContent());

                // The row opens the comment view focused on this comment.
                extra = new BTBarNotificationItemHost$CommentNotiExtra(this, reply.bar_id, reply.thread_id, reply.post_id, reply.comment_id);

                break;
            case NewMentionComment:
                content = ResourceUtil.getString(R.string.bt_bar_comment_on_comment_notification);
                // The linked text is the comment being replied to (reply_comment_id). The detail
                // below shows the new comment (comment_id).
                comment = new BTBarCommentInfo(reply.reply_comment_id);
                action = CHECK_POST_IN_POST_VIEW;
                contentMap.put(KEY_COMMENT, new Pair<String, Object>(comment.getContent(),
                        new BTBarNotificationItemHost$CommentNotiExtra(this, reply.bar_id, reply.thread_id, reply.post_id, reply.comment_id)));

                comment = new BTBarCommentInfo(reply.comment_id);
                updateDetail(view, comment.getContent());

                // Unlike the linked text, the row click goes to the post rather than the comment.
                extra = new BTBarNotificationItemHost$PostNotiExtra(this, reply.bar_id, reply.thread_id, reply.post_id);
                break;

            case NewLike:
                content = ResourceUtil.getString(R.string.bt_bar_like_notification);
                // A like with no post id targets the thread, so both the link and the row open the
                // thread. Otherwise it is a post like: the post text is linked under the thread
                // key, and updateContent resolves that key to a PostSpan through the
                // PostNotiExtra.
                if (null == reply.post_id) {
                    action = CHECK_THREAD_IN_POST_VIEW;
                    extra = new BTBarNotificationItemHost$ThreadNotiExtra(reply.bar_id, reply.thread_id);
                    thread = new BTBarThreadInfo(reply.thread_id);
                    contentMap.put(KEY_THREAD, new Pair<String, Object>(thread.getTitle(), extra));
                } else {
                    action = CHECK_POST_IN_COMMENT_VIEW;
                    extra = new BTBarNotificationItemHost$PostNotiExtra(this, reply.bar_id, reply.thread_id, reply.post_id);
                    post = new BTBarPostInfo(reply.post_id);
                    contentMap.put(KEY_THREAD, new Pair<String, Object>(post.getContent(), extra));
                }
                updateDetail(view, null);

                break;
            default:
                Logger.error("Unknown reply notification type=" + reply.type);
                break;
        }

        // Content is applied after the switch so that each case's keys are all in the map first.
        updateContent(view, content, contentMap);
        updateViewOnClick(view, action, extra);
        updateAvatarByUser(view, reply.userid);
        updateDateTime(view, reply.timestamp);
    }

    /**
     * Shows the bar avatar and hides the user avatar. When BTBarManager returns no icon id, the
     * bar avatar's image and click listener stay as they were; onReuse resets the image to the
     * default.
     */
    private void updateAvatarByBar(View view, int barId) {
        BTBarNotificationItemHost$NotificationHolder holder = (BTBarNotificationItemHost$NotificationHolder)view.getTag();
        String avatarId = BTBarManager.getIcon(barId);
        holder.barAvatar.setVisibility(View.VISIBLE);
        holder.userAvatar.setVisibility(View.GONE);
        if (null != avatarId) {
            holder.barAvatar.setAvatarId(avatarId);
            holder.barAvatar.setOnClickListener(new BTBarNotificationItemHost$1(this, barId));
        }

    }

    private void updateAvatarByUser(View view, int userId) {
        BTBarNotificationItemHost$NotificationHolder holder = (BTBarNotificationItemHost$NotificationHolder)view.getTag();
        // The user avatar and its listener are set only when user info is cached locally.
        // Otherwise the avatar is hidden and its listener cleared, so a reused view shows no
        // earlier user.
        BBUserInfo userInfo = UserInfoManager.getInstance().findUserInfo(userId);
        holder.barAvatar.setVisibility(View.GONE);
        holder.userAvatar.setVisibility(View.VISIBLE);
        if (null != userInfo) {
            holder.userAvatar.setAvatarId(userInfo.getAvatar());
            holder.userAvatar.setOnClickListener(new BTBarNotificationItemHost$2(this, userId));
        } else {
            holder.userAvatar.setVisibility(View.INVISIBLE);
            holder.userAvatar.setOnClickListener(null);
        }

    }

    private void updateDetail(View view, String detail) {
        updateDetail(view, detail, false);
    }

    /**
     * A null or empty detail hides the line, yet setText still runs, so stale text is cleared
     * either way. The photo drawable is removed when hasPhoto is false, so a reused row doesn't
     * keep it.
     */
    private void updateDetail(View view, String detail, boolean hasPhoto) {
        BTBarNotificationItemHost$NotificationHolder holder = (BTBarNotificationItemHost$NotificationHolder)view.getTag();
        if (null == detail || 0 == detail.length()) {
            holder.detail.setVisibility(View.GONE);
        } else {
            holder.detail.setVisibility(View.VISIBLE);
        }
        holder.detail.setText(detail);
        if (!hasPhoto) {
            holder.detail.setCompoundDrawables(null, null, null, null);
        } else {
            holder.detail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.noti_photo_icon, 0, 0, 0);
            holder.detail.setCompoundDrawablePadding(DimenUtil.drawablePadding);
        }
    }

    /**
     * Builds the display text in two passes. The first replaces each token with its text and
     * tracks where that text lands. The second lays spans over those ranges. The end of a replaced
     * token moves by text length minus key length minus 4. For example, 'Ann' for $1[{user}] gives
     * 3 - 6 - 4 = -7, and every later token shifts by the same amount.
     */
    private void updateContent(View view, String templateContent, Map<String, Pair<String, Object>> contentMap) {
        // Group 2 captures the key with its braces, for example {bar} from $1[{bar}]. The lazy .*?
        // stops at the first ], so two tokens on one line don't merge into one.
        Pattern pattern = Pattern.compile("\\$(\\d)\\[(.*?)\\]");
        Matcher matcher = pattern.matcher(templateContent);
        List<BTBarNotificationItemHost$TokenInfo> tokens = new ArrayList<BTBarNotificationItemHost$TokenInfo>();
        StringBuilder content = new StringBuilder();
        while (matcher.find()) {
            tokens.add(new BTBarNotificationItemHost$TokenInfo(matcher.group(2), matcher.start(), matcher.end()));
        }

        int lastPos = 0;
        for (int i = 0; i < tokens.size(); i++) {
            BTBarNotificationItemHost$TokenInfo token = tokens.get(i);
            // Copies the literal text between the previous token and this one.
            content.append(templateContent.substring(lastPos, token.templateStart));
            Pair<String, Object> pair = contentMap.get(token.name);
            // A key with no entry in the map drops the whole token, braces and all, from the
            // output.
            if (null == pair) {
                Logger.warn("Content with name=" + token.name + " is missing");
                lastPos = token.templateEnd;
                continue;
            }

            String text = pair.first;
            // Null text falls back to a placeholder chosen by the key.
            if (null == text) {
                switch (token.name) {
                    case KEY_BAR:
                        text = ResourceUtil.getString(R.string.bt_bar_bar_placeholder);
                        break;

                    case KEY_COMMENT:
                        text = ResourceUtil.getString(R.string.bt_bar_comment_placeholder);
                        Logger.warn("name=" + token.name);
                        break;

                    case KEY_USER:
                        text = ResourceUtil.getString(R.string.bt_bar_user_placeholder);
                        break;

                    case KEY_THREAD:
                        text = ResourceUtil.getString(R.string.bt_bar_thread_placeholder);
                        break;

                    case KEY_POST:
                        text = ResourceUtil.getString(R.string.bt_bar_post_placeholder);
                        break;

                    default:
                        Logger.warn("name=" + token.name);
                        break;

                }
            }

            // Bar, thread, post and comment texts are cut to the locale limit, keeping maxLength -
            // 3 characters plus '...'. For example, with a limit of 30, a 40-character title
            // becomes 27 characters and '...', 30 in total. User names and times are never cut.
            if (token.name.equals(KEY_BAR)
                    || token.name.equals(KEY_THREAD)
                    || token.name.equals(KEY_POST)
                    || token.name.equals(KEY_COMMENT)) {
                int maxLength = getNotificationLength();

                if (null != text && text.length() > maxLength) {
                    text = text.substring(0, maxLength - 3);
                    text = text + "...";
                }
            }

            content.append(text);
            // "$n[" and "]" around the key make up the 4 extra template characters
            int len = text.length() - token.name.length() - 4;
            // Only this token's end moves, because its start comes before the replaced text.
            token.contentEnd += len;
            // Later tokens shift by the same difference, so their offsets point into the built
            // string rather than the template.
            for (int j = i + 1; j < tokens.size(); j++) {
                tokens.get(j).contentStart += len;
                tokens.get(j).contentEnd += len;
            }

            lastPos = token.templateEnd;
        }

        // Appends the tail after the last token, or the whole template when it has no tokens.
        content.append(templateContent.substring(lastPos));

        BTBarNotificationItemHost$NotificationHolder holder = (BTBarNotificationItemHost$NotificationHolder)view.getTag();
        TextView tv = holder.content;
        final SpannableString spannable = new SpannableString(content.toString());
        boolean hasClickable = false;
        // Only entries with a non-null extra become links. The extra's type picks the span: an
        // Integer for the bar and user keys, and comment, thread or post extras for the others.
        for (BTBarNotificationItemHost$TokenInfo tokenInfo : tokens) {
            Pair<String, Object> pair = contentMap.get(tokenInfo.name);
            if (null == pair) {
                Logger.warn("Content with name=" + tokenInfo.name + " is missing");
                continue;
            } else {
                if (null != pair.second) {
                    BTBarNotificationItemHost$NotificationSpan span = null;
                    switch (tokenInfo.name) {
                        case KEY_BAR:
                            // The bar extra must be an Integer id, as set in
                            // processPromotionNotification.
                            span = new BTBarNotificationItemHost$BarSpan(this, view.getContext(), (Integer)pair.second, m_data);
                            break;

                        case KEY_COMMENT:
                            // A comment key with any other kind of extra gets no span.
                            if (pair.second instanceof BTBarNotificationItemHost$CommentNotiExtra) {
                                span = new BTBarNotificationItemHost$CommentSpan(this, view.getContext(),
                                        ((BTBarNotificationItemHost$CommentNotiExtra)pair.second).mPostId, ((BTBarNotificationItemHost$CommentNotiExtra)pair.second).mCommentId, m_data);
                            }
                            break;

                        case KEY_USER:
                            span = new BTBarNotificationItemHost$UserSpan(view.getContext(), (Integer)pair.second);
                            // User names are bolded over the same range as their link.
                            spannable.setSpan(new StyleSpan(Typeface.BOLD), tokenInfo.contentStart, tokenInfo.contentEnd,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            break;

                        case KEY_THREAD:
                            // The thread key can carry a post extra for post likes, in which case
                            // it opens the post instead of the thread.
                            if (pair.second instanceof BTBarNotificationItemHost$ThreadNotiExtra) {
                                span = new BTBarNotificationItemHost$ThreadSpan(this, view.getContext(),
                                        ((BTBarNotificationItemHost$ThreadNotiExtra)pair.second).mBarId, ((BTBarNotificationItemHost$ThreadNotiExtra)pair.second).mThreadId, m_data);
                            } else if (pair.second instanceof BTBarNotificationItemHost$PostNotiExtra) {
                                span = new BTBarNotificationItemHost$PostSpan(this, view.getContext(),
                                        ((BTBarNotificationItemHost$PostNotiExtra)pair.second).mThreadId, ((BTBarNotificationItemHost$PostNotiExtra)pair.second).mPostId, m_data);
                            }
                            break;

                        case KEY_POST:
                            if (pair.second instanceof BTBarNotificationItemHost$PostNotiExtra) {
                                span = new BTBarNotificationItemHost$PostSpan(this, view.getContext(),
                                        ((BTBarNotificationItemHost$PostNotiExtra)pair.second).mThreadId, ((BTBarNotificationItemHost$PostNotiExtra)pair.second).mPostId, m_data);
                            }
                            break;

                        default:
                            Logger.warn("name=" + tokenInfo.name);
                            break;

                    }
                    if (null != span) {
                        hasClickable = true;
                    }

                    // The bound check skips a range that runs past the text, which would otherwise
                    // make setSpan throw.
                    if (tokenInfo.contentEnd <= spannable.length()) {
                        spannable.setSpan(span, tokenInfo.contentStart, tokenInfo.contentEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        // When nothing in the text is clickable, the notification is marked clicked and viewed and
        // saved at bind time. The alpha step right after in onBindData then dims it.
        if (!hasClickable) {
            m_data.setClickStatus(1);
            m_data.setViewStatus(1);
            DatabaseManager.getInstance().getBarNotificationDao().update(m_data);
        }

        tv.setText(spannable);
        // LinkMovementMethod is what lets the ClickableSpans in the TextView receive taps. The
        // highlight color for pressed links is set to the view's solid color.
        tv.setHighlightColor(tv.getSolidColor());
        tv.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Installs the row listener for the action, but only when the extra has the type that action
     * expects. Otherwise, and for CHECK_NO_ACTION, a fallback listener replaces it, so a reused
     * row never keeps a previous item's listener.
     */
    private void updateViewOnClick(View view, int action, Object extra) {
        boolean hasOnClick = true;
        switch (action) {
            case CHECK_BAR_IN_THREAD_VIEW:
                if (null != extra && extra instanceof BTBarNotificationItemHost$BarNotiExtra) {
                    view.setOnClickListener(new BTBarNotificationItemHost$7(this, extra));
                } else {
                    hasOnClick = false;
                }
                break;

            case CHECK_COMMENT_COMMENT_VIEW:
                if (null != extra && extra instanceof BTBarNotificationItemHost$CommentNotiExtra) {
                    view.setOnClickListener(new BTBarNotificationItemHost$3(this, extra));
                } else {
                    hasOnClick = false;
                }
                break;

            case CHECK_THREAD_IN_POST_VIEW:
                if (null != extra && extra instanceof BTBarNotificationItemHost$ThreadNotiExtra) {
                    view.setOnClickListener(new BTBarNotificationItemHost$5(this, extra));
                } else {
                    hasOnClick = false;
                }
                break;

            case CHECK_POST_IN_COMMENT_VIEW:
                if (null != extra && extra instanceof BTBarNotificationItemHost$PostNotiExtra) {
                    view.setOnClickListener(new BTBarNotificationItemHost$4(this, extra));
                } else {
                    hasOnClick = false;
                }
                break;

            case CHECK_POST_IN_POST_VIEW:
                if (null != extra && extra instanceof BTBarNotificationItemHost$PostNotiExtra) {
                    view.setOnClickListener(new BTBarNotificationItemHost$6(this, extra));
                } else {
                    hasOnClick = false;
                }
                break;

            default:
                hasOnClick = false;
                break;

        }

        if (!hasOnClick) {
            view.setOnClickListener(new BTBarNotificationItemHost$8(this));
        }
    }

    /**
     * Only an Activity context can host the warning box. With any other context nothing is shown.
     */
    private void showWaningPopup(View view, int warningType) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            BTBarDeletedWarningBox warningBox = new BTBarDeletedWarningBox((Activity)context, warningType, false);
            warningBox.show();
        }
    }

    /**
     * Checks go from the widest scope to the narrowest, so a deleted bar yields 16 even when its
     * thread is deleted too. Ids of zero or less, such as the -1 that callers pass, skip their
     * check. Only locally stored records count: a record that isn't stored is treated as not
     * deleted. The code is passed to the warning box as its warning type.
     */
    private int getErrorCode(int barId, long threadId, long postId) {
        int errorCode = 0;
        if (barId > 0 && isBarDeleted(barId)) {
            errorCode = 16;
        } else if (threadId > 0 && isThreadDeleted(threadId)) {
            errorCode = 17;
        } else if (postId > 0 && isPostDeleted(postId)) {
            errorCode = 18;
        }
        return errorCode;
    }

    private boolean isBarDeleted(int barId) {
        DBBarInfo bar = DatabaseManager.getInstance().getBarInfoDao().get(barId);
        return bar != null && bar.isDeleted();
    }

    /**
     * A thread counts as deleted here when its stored status equals 1.
     */
    private boolean isThreadDeleted(long threadId) {
        DBBarThreadInfo thread = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
        return thread != null && thread.getStatus() == 1;
    }

    private boolean isPostDeleted(long postId) {
        DBBarPostInfo post = DatabaseManager.getInstance().getBarPostDao().get(postId);
        return post != null && post.isDeleted();
    }

    /**
     * Marks the notification clicked and viewed and saves it. Each navigate method calls this
     * first, even when it ends in a warning popup instead of navigation.
     */
    final void updateViewReadStatus() {
        m_data.setClickStatus(1);
        m_data.setViewStatus(1);
        DatabaseManager.getInstance().getBarNotificationDao().update(m_data);
    }

    final void navigatePostViewForceCheckThread(View view, int barId, long threadId) {
        updateViewReadStatus();
        // Passing -1 as the post id skips the post check.
        int errorCode = getErrorCode(barId, threadId, -1);
        if (errorCode != 0) {
            showWaningPopup(view, errorCode);
        } else {
            BTBarPostsActivity.navigateCheckThread(view.getContext(), barId, threadId,
                    BarConst$Source.SOURCE_SHOW_THREAD_BANNER);
        }
    }

    final void navigateCommentViewForceCheckPost(View view, long threadId, long postId) {
        updateViewReadStatus();
        // The bar id comes from the locally stored thread. If the thread isn't stored, it stays -1
        // and only the thread and post are checked.
        int barId = -1;
        DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
        if (threadInfo != null) {
            barId = threadInfo.getBarId();
        }
        int errorCode = getErrorCode(barId, threadId, postId);
        if (errorCode != 0) {
            showWaningPopup(view, errorCode);
        } else {
            BTBarCommentsActivity.navigateFromNotificationAndForceCheckPost(view.getContext(), barId, threadId, postId);
        }
    }

    final void navigateThreadViewForceCheckBar(View view, int barId) {
        updateViewReadStatus();
        // Only the bar is checked. Passing -1 for both thread and post skips those checks.
        int errorCode = getErrorCode(barId, -1, -1);
        if (errorCode != 0) {
            showWaningPopup(view, errorCode);
        } else {
            BTBarThreadsActivity.navigateToThreadActivityForceCheckBar(view.getContext(), barId);
            updateViewReadStatus();
        }
    }

    final void navigatePostViewForceCheckPost(View view, long threadId, long postId) {
        updateViewReadStatus();
        DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
        int errorCode = 0;
        // Without a stored thread, no check runs and navigation goes ahead. The post itself is
        // never checked here.
        if (threadInfo != null) {
            errorCode = getErrorCode(threadInfo.getBarId(), threadId, -1);
        }
        if (errorCode != 0) {
            showWaningPopup(view, errorCode);
        } else {
            BTBarPostsActivity.navigate(view.getContext(), -1, threadId, postId, 1, BarConst$Source.SOURCE_SHOW_THREAD_BANNER);
        }
    }

    final void navigateCommentViewForceCheckComment(View view, long postId, long commentId) {
        updateViewReadStatus();
        DBBarPostInfo post = DatabaseManager.getInstance().getBarPostDao().get(postId);
        int errorCode = 0;

        // The bar and thread ids come from the stored post. If the post isn't stored, no check
        // runs and the comment view opens.
        if (post != null) {
            errorCode = getErrorCode(post.getBarId(), post.getThreadId(), postId);
        }

        if (errorCode != 0) {
            showWaningPopup(view, errorCode);
        } else {
            BTBarCommentsActivity.navigateFromNotificationAndForceCheckComment(view.getContext(), postId, commentId);
        }
    }

    /**
     * Returns 30 characters, or 15 when the system language is traditional or simplified Chinese.
     */
    private final static int getNotificationLength () {
        int maxLength = 30;
        LocaleLang lang = LocaleManager.getLang(LocaleMode.DEFAULT_SYSTEM_OR_ENGLISH);
        switch (lang) {
            case LANG_SUPPORT_TRADITIONAL_CHINESE:
            case LANG_SUPPORT_SIMPLIFIED_CHINESE:
                maxLength = 15;
                break;
            default:
                maxLength = 30;
                break;

        }

        return maxLength;
    }

    /**
     * Supplies the {user} text. A null display name becomes the user placeholder in updateContent.
     */
    private final static String getUserName(int userId) {
        return UserInfoManager.getInstance().getUser(userId).getDisplayName();
    }

    @Override
    public void onReuse(View view) {
        super.onReuse(view);
        // Only the bar avatar and the main text are reset here. Everything else is set again by
        // the handlers during the next bind.
        BTBarNotificationItemHost$NotificationHolder holder = (BTBarNotificationItemHost$NotificationHolder) view.getTag();
        holder.barAvatar.setDefaultAvatar();
        holder.content.setText("");
    }

    @Override
    public boolean isRightView(View view) {
        // A view can be reused by this host only if createUI tagged it with the holder.
        return view.getTag() != null && view.getTag() instanceof BTBarNotificationItemHost$NotificationHolder;

    }

}
