/*
 * Shows the club owner as one profile row with a label, a value text and an avatar, all filled in
 * by the caller through the setters once onCreate has found the views.
 */
package com.zalsabex.club.ui.profile.view;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineItemView;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.widget.BTextView;

public class BTClubProfileOwnerItemView extends BBProfileSingleLineItemView implements View.OnClickListener {
    private BBAvatarControl2 mAvatarView;
    private BTextView mLabelView;
    private BTextView mValueView;

    public BTClubProfileOwnerItemView(Context context) {
        super(context);
        // The row takes its own clicks, which reach onClick and do nothing there.
        this.setOnClickListener(this);
    }

    /**
     * Create a view
     */
    protected void onCreate(Context context) {
        this.addView(inflate(context, R.layout.bt_club_profile_owner_item_view, null), this.initLayoutParams());
        this.mLabelView = (BTextView) this.findViewById(R.id.label);
        this.mValueView = (BTextView) this.findViewById(R.id.value);
        this.mAvatarView = (BBAvatarControl2) this.findViewById(R.id.avatar_control);
    }

    @Override
    public void setLabel(int resId) {
        this.mLabelView.setText(ResourceHelper.getString(resId));
    }

    /**
     * Sets the value text
     */
    @Override
    public void setValue(String value) {
        this.mValueView.setText(value);
    }

    /**
     * Hands the id to the avatar control, which shows the image for it.
     */
    public void setAvatarId(long avatarId) {
        this.mAvatarView.setAvatarId(avatarId);
    }

    @Override
    public void onClick(View view) {
    }
}
