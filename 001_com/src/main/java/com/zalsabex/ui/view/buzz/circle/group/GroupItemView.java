/*
 * Row view for the group picker, built in code. It is a vertical container holding one padded
 * horizontal strip with a square group avatar and a single-line name. bind fills both from a
 * discussion, and detaching from the window passes the view to ViewCleaner before the normal
 * detach.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.ui.control.BBGroupAvatarControl;
import com.veltenex.util.DimensionConstants;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.ViewCleaner;

final class GroupItemView extends LinearLayout
{
    /**
     * Side of the square avatar, 50 dp converted to pixels once for the class.
     */
    private static final int avatarSize;
    private TextView nameView;
    private BBGroupAvatarControl avatarView;
    
    static {
        DisplayUtil.getInstance();
        avatarSize = DisplayUtil.dpToPx(50);
    }
    
    public GroupItemView(final Context context) {
        super(context);
        // AbsListView params are used because the row sits in a list, at full width with height
        // from its content.
        this.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setGravity(Gravity.LEFT);
        this.setOrientation(VERTICAL);
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(DimensionConstants.sizeFive, DimensionConstants.sizeFive, DimensionConstants.sizeFive, DimensionConstants.sizeFive);
        (this.avatarView = new BBGroupAvatarControl(context)).setId(R.id.avatarID);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
        // This is the gap between the avatar and the name.
        layoutParams.rightMargin = DimensionConstants.sizeTen;
        linearLayout.addView(this.avatarView, layoutParams);
        (this.nameView = new TextView(context)).setId(R.id.nameID);
        this.nameView.setSingleLine();
        // Long group titles stay on one line and end with an ellipsis.
        this.nameView.setEllipsize(TextUtils.TruncateAt.END);
        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Centres the name against the avatar's height.
        this.nameView.setGravity(Gravity.CENTER_VERTICAL);
        this.nameView.setTextAppearance(context, R.style.buddyitem_title);
        linearLayout.addView(this.nameView, layoutParams2);
        this.addView(linearLayout);
    }
    
    @Override
    protected final void onDetachedFromWindow() {
        // Cleanup runs before the superclass detach.
        ViewCleaner.cleanup(this);
        super.onDetachedFromWindow();
    }
    
    public final void bind(final DiscussionHolder discussionHolder) {
        this.nameView.setText((CharSequence)discussionHolder.getDisplayTitle());
        this.avatarView.setGroupId(discussionHolder.getDiscussionIdValue(), false);
    }
}
