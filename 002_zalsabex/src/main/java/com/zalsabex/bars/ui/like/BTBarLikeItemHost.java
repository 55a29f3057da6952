/*
 * Draws one row of the like list for a member. createUI inflates the row layout and keeps its
 * child views in a LikeHolder on the row's tag; onBindData reads that holder back to fill in role,
 * name, level and avatar and to set the row click. A view must have come from createUI before
 * onBindData gets it, since the holder is cast from the tag without a check.
 */
package com.zalsabex.bars.ui.like;

import com.zalsabex.bars.util.ActivityLauncher;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarMemberLikeInfo;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BaseItemHost;
import com.veltenex.ui.control.BBAvatarControl2;

public class BTBarLikeItemHost extends BaseItemHost<BTBarMemberLikeInfo> {

    BTBarMemberLikeInfo mBtBarMemberLikeInfo;

    public BTBarLikeItemHost(BTBarMemberLikeInfo btBarMemberLikeInfo) {
        mBtBarMemberLikeInfo = btBarMemberLikeInfo;
    }

    @Override
    protected int _getViewResId() {
        return R.layout.bt_bar_like_item;
    }

    @Override
    public boolean isRightView(View item) {
        // Answers true for every view, with no check of its layout or tag.
        return true;
    }

    @Override
    public View createUI(Context context) {
        // The child lookups run once per created row; onBindData reuses them through the tag.
        View result = super.createUI(context);
        LikeHolder holder = new LikeHolder();
        holder.mAvatarControl = (BBAvatarControl2)result
                .findViewById(R.id.bt_bar_like_avatar);
        holder.mRoleLabel = (TextView)result.findViewById(R.id.role_label);
        holder.mLevelLabel = (TextView)result.findViewById(R.id.bars_like_level);
        holder.mNameLabel = (TextView)result
                .findViewById(R.id.bars_like_user_name);
        holder.mRowView = result;
        result.setTag(holder);
        return result;
    }

    @Override
    public void onBindData(View item) {
        LikeHolder holder = (LikeHolder)item.getTag();

        // Only one role label shows, checked in the order thread starter, owner, admin, so an
        // owner who started the thread is labelled as starter. With no role the label is set to
        // GONE, so a view bound again never keeps a label from its previous member.
        if (mBtBarMemberLikeInfo.isFirst()) {
            holder.mRoleLabel.setText(ResourceHelper
                    .getString(R.string.label_bar_role_thread_starter));
            holder.mRoleLabel.setBackgroundResource(R.color.bar_post_start);
            holder.mRoleLabel.setVisibility(View.VISIBLE);
        } else if (mBtBarMemberLikeInfo.isOwner()) {
            holder.mRoleLabel
                    .setText(ResourceHelper.getString(R.string.label_bar_role_owner));
            holder.mRoleLabel.setBackgroundResource(R.color.bar_post_owner);
            holder.mRoleLabel.setVisibility(View.VISIBLE);
        } else if (mBtBarMemberLikeInfo.isAdmin()) {
            holder.mRoleLabel
                    .setText(ResourceHelper.getString(R.string.label_bar_role_admin));
            holder.mRoleLabel.setBackgroundResource(R.color.bar_post_mod);
            holder.mRoleLabel.setVisibility(View.VISIBLE);
        } else {
            holder.mRoleLabel.setVisibility(View.GONE);
        }

        holder.mNameLabel.setText(mBtBarMemberLikeInfo.getDisplayName());
        holder.mLevelLabel.setText(mBtBarMemberLikeInfo.getLevel());

        holder.mAvatarControl.setAvatarId(mBtBarMemberLikeInfo.getAvatarId());

        // The listener is set again on every bind so it refers to this host's member; clicking a
        // banned member's row does nothing.
        holder.mRowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mBtBarMemberLikeInfo.isBanned()) {
                    ActivityLauncher.userProfile(v.getContext(), mBtBarMemberLikeInfo.getUserId());
                }
            }
        });
    }

    /** The row's child views, kept on the row's tag. */
    static class LikeHolder {
        BBAvatarControl2 mAvatarControl;
        TextView mRoleLabel;
        TextView mLevelLabel;
        TextView mNameLabel;
        View mRowView;
    }
}
