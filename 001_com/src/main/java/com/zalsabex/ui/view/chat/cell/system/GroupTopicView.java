/*
 * Row view for topic changes. createRowView inflates bt_group_topic_changed at a width of 240
 * scaled units and keeps its icon, title and content views, which setTopic then fills. setTopic
 * maps the icon argument through TopicIconTables to a drawable and hides the content line when
 * there is no text.
 */
package com.zalsabex.ui.view.chat.cell.system;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.view.BBBaseUpdateItemUIView;
import com.veltenex.app.TopicIconTables;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.util.ResourceHelper;

final class GroupTopicView extends BBBaseUpdateItemUIView {

    private TextView contentView;
    private ImageView iconView;
    final GroupTopicCell owner;
    private TextView titleView;

    public GroupTopicView(final GroupTopicCell owner, Context context) {
        super(context, false);

        this.owner = owner;
    }

    @Override
    protected final View createRowView(final Context context) {

        // DisplayUtil is initialised before scale computes the row width.
        DisplayUtil.init();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil
                .scale(240), RelativeLayout.LayoutParams.WRAP_CONTENT);
        View thisView = LayoutInflater.from(context).inflate(R.layout.bt_group_topic_changed,
                null);

        thisView.setLayoutParams(params);

        iconView = (ImageView) thisView.findViewById(R.id.image_topic);
        titleView = (TextView) thisView.findViewById(R.id.text_title);
        contentView = (TextView) thisView.findViewById(R.id.text_content);

        return thisView;
    }

    /**
     * The three child views are assigned only in createRowView, so that method must have run
     * before this one. The icon argument is used as a key into TopicIconTables.iconResIds, and the
     * value found there is the drawable id.
     */
    public final void setTopic(int icon, String title, String content) {
        iconView
                .setImageDrawable(ResourceHelper.getDrawable(TopicIconTables.iconResIds.get(icon).intValue()));
        titleView.setText(title);

        // Null or empty content sets the line to GONE so it takes no space. Non-empty content
        // makes it VISIBLE again, which matters when a row view is reused.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }
    }
}
