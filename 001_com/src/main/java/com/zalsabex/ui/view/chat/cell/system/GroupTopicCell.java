/*
 * Update row that reports a group topic change. The message content is decoded as an Info record.
 * When its NewType is 4, the nested DiscussionInfo and DiscussionTopic are decoded as well, to
 * choose an icon, a title and optional text for GroupTopicView. The actor's name comes from
 * UserInfoManager; when the actor is the local user, the name is capitalised and a different verb
 * string is used.
 */
package com.zalsabex.ui.view.chat.cell.system;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.base.UpdateMessageCell;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.chat.ChatMessage;
import com.veltenex.text.TextUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.sellevel.discussion.C2S.DiscussionTopic;
import com.sellevel.discussion.S2C.DiscussionInfo;
import com.sellevel.discussion.S2C.Info;


public class GroupTopicCell extends UpdateMessageCell {
    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public View createUI(Context context) {
        return new GroupTopicView(this, context);
    }

    @Override
    public int getItemViewType() {
        return 15;
    }

    @Override
    public boolean isRightView(View view) {
        return view instanceof GroupTopicView;
    }

    @Override
    public void onBindData(View view) {
        GroupTopicView groupTopicView = (GroupTopicView) view;
        groupTopicView.setTimeStamp(TimeUtils.formatTimeOnly(((ChatMessage) this.m_data).getTimestamp()));

        // These defaults are used when the change is not of type 4 or a nested payload cannot be
        // decoded. The view then gets the default icon, an empty title and a hidden content line.
        int icon = R.drawable.default_topic_icon_color;
        String title = "";
        String content = "";
        Info changesInfo = null;
        byte[] content2 = ((ChatMessage) this.m_data).getContent();

        // A parse failure is logged by the codec and leaves changesInfo null, in which case
        // setTopic is never called and the view keeps its previous topic.
        changesInfo = ProtoCodec.CursorCodec.parseFrom(content2, Info.class);

        if (changesInfo != null) {
            String userFullName = UserInfoManager.getInstance().getUserInfo(changesInfo.FromId.intValue()).getContextDisplayName();
            int resId = R.string.pl_has;
            if (MyUserInfoManager.getInstance().isMe(changesInfo.FromId.intValue())) {
                resId = R.string.pl_have;
                userFullName = TextUtil.capitalize(userFullName);
            }

            String theHave = ResourceHelper.getString(resId);
            // Only NewType 4 with a Content payload is decoded further. Any other decoded Info
            // still reaches setTopic with the defaults.
            if (changesInfo.NewType.intValue() == 4 && changesInfo.Content != null) {
                DiscussionInfo discussionInfo = ProtoCodec.CursorCodec.parseFrom(changesInfo.Content.toByteArray(), 0, changesInfo.Content.toByteArray().length, DiscussionInfo.class);
                if (discussionInfo != null && discussionInfo.Topic != null) {
                    DiscussionTopic topic = ProtoCodec.CursorCodec.parseFrom(discussionInfo.Topic.toByteArray(), 0, discussionInfo.Topic.toByteArray().length, DiscussionTopic.class);
                    // A topic is shown only when it has an icon or non-empty text; otherwise the
                    // defaults stay.
                    if (topic != null && (topic.Icon != null || !TextUtils.isEmpty(topic.Text))) {
                        if (topic.Icon != null) {
                            icon = topic.Icon;
                        } else {
                            // A topic that has text but no icon uses icon id 0.
                            icon = 0;
                        }
                        // An empty (but present) topic text means the topic was cleared
                        if (topic.Text == null || topic.Text.length() != 0) {
                            // Example: Text "Trips" gives the new-topic title filled with the name
                            // and the verb, with "Trips" as content. Text "" gives the clear-topic
                            // title and empty content. An icon with null Text also takes this
                            // branch, and its content is null.
                            title = String.format(ResourceHelper.getString(R.string.s_group_changed_new_topic), userFullName, theHave);
                            content = topic.Text;
                        } else {
                            title = String.format(ResourceHelper.getString(R.string.s_group_update_clear_topic), userFullName, theHave);
                        }
                    }
                }
            }
            groupTopicView.setTopic(icon, title, content);
        }
    }
}
