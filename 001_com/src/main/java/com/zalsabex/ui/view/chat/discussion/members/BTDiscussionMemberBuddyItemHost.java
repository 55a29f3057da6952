/*
 * Grid cell factory for one discussion member. createView builds a BTDiscussionMemberGridItemView,
 * which is a 55dp avatar with the member's name centred beneath it. It fills the view from the
 * cached user info and keeps only a weak reference to the latest view made. The grid switches a
 * delete button on that view through showDeleteButton and hideDeleteButton. Both do nothing before
 * any view exists or once it has been collected, and the current user's own cell never gets a
 * delete button.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.util.ResourceHelper;

import java.lang.ref.WeakReference;

public final class BTDiscussionMemberBuddyItemHost
    extends MemberItemViewFactory {
    public static class BTDiscussionMemberGridItemView extends RelativeLayout {
        BBUserAvatarControl avatar;
        TextView nameView;
        final BTDiscussionMemberBuddyItemHost host;
        int userId;
        /**
         * Filled in by createView right after setUserInfo, from the factory's discussion id.
         */
        long discussionId;

        public void setDiscussionId(long discussionid) {
            discussionId = discussionid;
        }

        public void setUserInfo(BBUserInfo userinfo) {
            userId = userinfo.getUserId();
            avatar.setUserId(userId);
            nameView.setText(userinfo.getDisplayName());
            // A stale cached entry triggers a fetch, and GridItemInfoLoader is handed this view.
            if (!userinfo.isValidVersion()) {
                UserInfoManager.getInstance().requestUserInfo(userId, new GridItemInfoLoader(this));
            }
        }

        public final void showDeleteButton() {
            ImageButton btn = new ImageButton(getContext());
            // The fixed id lets hideDeleteButton find this button again and remove it.
            btn.setId(R.id.deleteBtnID);
            btn.setBackgroundColor(Color.TRANSPARENT);
            btn.setImageDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_delete_btn_small));
            // The avatar stops taking clicks while the button sits over it, so taps reach the
            // delete button instead.
            avatar.setClickable(false);
            btn.setOnClickListener(new GridItemClickListener(this));
            LayoutParams childLayoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Centring in the parent puts the button over the avatar.
            childLayoutParam.addRule(CENTER_IN_PARENT);
            addView(btn, childLayoutParam);
        }

        public final void hideDeleteButton() {
            // Turns avatar clicks back on, then removes the button it finds by the id set in
            // showDeleteButton.
            avatar.setClickable(true);
            removeView(findViewById(R.id.deleteBtnID));
        }

        public BTDiscussionMemberGridItemView(BTDiscussionMemberBuddyItemHost host, Context context) {
            super(context);
            this.host = host;
            avatar = new BBUserAvatarControl(context);
            avatar.setId(R.id.avatarID);
            DisplayUtil.init();
            // One size serves as the avatar's width and height and as the name's maximum width, so
            // a long name is ellipsized to the avatar's width.
            int btnSize = DisplayUtil.dpToPx(55);
            LayoutParams avatarParams = new LayoutParams(btnSize, btnSize);
            avatarParams.addRule(ALIGN_PARENT_TOP);
            avatarParams.addRule(CENTER_HORIZONTAL);
            addView(avatar, avatarParams);
            nameView = new TextView(context);
            nameView.setSingleLine();
            nameView.setEllipsize(TruncateAt.END);
            nameView.setGravity(Gravity.CENTER_HORIZONTAL);
            nameView.setTextAppearance(context, R.style.group_buddy_name_text_style);
            nameView.setMaxWidth(btnSize);
            LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Placing the name below the avatar relies on the avatar id set above.
            nameParams.addRule(BELOW, R.id.avatarID);
            nameParams.addRule(CENTER_HORIZONTAL);
            addView(nameView, nameParams);
        }
    }

    /**
     * Weak, so this factory does not keep a detached view alive. Each createView call replaces it,
     * so only the newest view can get a delete button.
     */
    private WeakReference<BTDiscussionMemberGridItemView> avatarRef;
    private int userId;
    private long discussionId;

    public BTDiscussionMemberBuddyItemHost(int _userId, long _discussionId) {
        userId = _userId;
        discussionId = _discussionId;
    }

    @Override
    public final View createView(Context context) {
        BBUserInfo info = UserInfoManager.getInstance().getUserInfo(userId);
        BTDiscussionMemberGridItemView view = new BTDiscussionMemberGridItemView(this, context);
        view.setUserInfo(info);
        view.setDiscussionId(discussionId);
        avatarRef = new WeakReference<>(view);
        return view;
    }

    public final void showDeleteButton() {
        // The user-id check keeps the delete button off the signed-in user's own cell.
        if (avatarRef != null && avatarRef.get() != null && userId != MyUserInfoManager.getInstance().getUserId()) {
            avatarRef.get().showDeleteButton();
        }
    }

    public final void hideDeleteButton() {
        if (avatarRef != null && avatarRef.get() != null) {
            avatarRef.get().hideDeleteButton();
        }
    }
}
