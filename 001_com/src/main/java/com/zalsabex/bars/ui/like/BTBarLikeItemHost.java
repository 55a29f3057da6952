/*
 * Builds and fills one row of the thread likes list for the member passed to the constructor.
 * createUI inflates the row layout, looks up its child views once, and stores them in a holder set
 * as the view's tag. onBindData reads that holder back and fills the role badge, name, level and
 * avatar, then sets a click listener for the row. onBindData therefore expects a view made by
 * createUI, and isRightView returns true for any view.
 */
package com.zalsabex.bars.ui.like;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarMemberLikeInfo;
import com.veltenex.util.ResourceUtil;
import com.veltenex.ui.base.BaseViewHost;
import com.veltenex.ui.control.BBAvatarControl2;

public class BTBarLikeItemHost
extends BaseViewHost<BTBarMemberLikeInfo> {
    BTBarMemberLikeInfo mBtBarMemberLikeInfo;

    public BTBarLikeItemHost(BTBarMemberLikeInfo bTBarMemberLikeInfo) {
        this.mBtBarMemberLikeInfo = bTBarMemberLikeInfo;
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_bar_like_item;
    }

    @Override
    public View createUI(Context context) {
        View view = super.createUI(context);
        BTBarLikeItemHost$LikeHolder holder = new BTBarLikeItemHost$LikeHolder();
        holder.mAvatarControl = (BBAvatarControl2)view.findViewById(R.id.bt_bar_like_avatar);
        holder.mRoleLabel = (TextView)view.findViewById(R.id.role_label);
        holder.mLevelLabel = (TextView)view.findViewById(R.id.bars_like_level);
        holder.mNameLabel = (TextView)view.findViewById(R.id.bars_like_user_name);
        holder.mRowView = view;
        // The tag lets onBindData reach the child views without looking them up again. Its cast
        // fails for a view that lacks this holder.
        view.setTag(holder);
        return view;
    }

    @Override
    public boolean isRightView(View view) {
        return true;
    }

    @Override
    public void onBindData(View view) {
        BTBarLikeItemHost$LikeHolder likeHolder = (BTBarLikeItemHost$LikeHolder)view.getTag();
        // Only one role badge is shown, in this order of priority: thread starter, then owner,
        // then admin; with no role the badge is hidden.
        if (this.mBtBarMemberLikeInfo.isFirst()) {
            likeHolder.mRoleLabel.setText(ResourceUtil.getString(R.string.label_bar_role_thread_starter));
            likeHolder.mRoleLabel.setBackgroundResource(R.color.bar_post_start);
            likeHolder.mRoleLabel.setVisibility(View.VISIBLE);
        } else if (this.mBtBarMemberLikeInfo.isOwner()) {
            likeHolder.mRoleLabel.setText(ResourceUtil.getString(R.string.label_bar_role_owner));
            likeHolder.mRoleLabel.setBackgroundResource(R.color.bar_post_owner);
            likeHolder.mRoleLabel.setVisibility(View.VISIBLE);
        } else if (this.mBtBarMemberLikeInfo.isAdmin()) {
            likeHolder.mRoleLabel.setText(ResourceUtil.getString(R.string.label_bar_role_admin));
            likeHolder.mRoleLabel.setBackgroundResource(R.color.bar_post_mod);
            likeHolder.mRoleLabel.setVisibility(View.VISIBLE);
        } else {
            likeHolder.mRoleLabel.setVisibility(View.GONE);
        }
        likeHolder.mNameLabel.setText(this.mBtBarMemberLikeInfo.getDisplayName());
        likeHolder.mLevelLabel.setText(this.mBtBarMemberLikeInfo.getLevel());
        likeHolder.mAvatarControl.setAvatarId(this.mBtBarMemberLikeInfo.getAvatarId());
        // The click handler is given this host, so it can use this row's member info.
        likeHolder.mRowView.setOnClickListener(new BTBarLikeItemHost$1(this));
    }

}
