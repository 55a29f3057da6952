package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltenex.ui.control.BBAvatarControl;
import com.veltenex.util.DimensionConstants;

/**
 * Invitation cell: the avatar and name of the club (or of the inviting user) and the invitation
 * text; a tap opens that club's or user's profile.
 */
public class BBGroupInvitationItemView extends BBBaseItemUIView
{
    private LinearLayout cardView;
    private BBAvatarControl avatarView;
    private TextView titleText;
    private TextView descriptionText;

    public BBGroupInvitationItemView(Context context)
    {
        super(context);
    }

    public BBGroupInvitationItemView(Context context, int alignment)
    {
        super(context, alignment);
    }

    @Override
    protected final View createView(Context context)
    {
        cardView = new LinearLayout(context);
        cardView.setOrientation(LinearLayout.HORIZONTAL);
        cardView.setGravity(Gravity.CENTER_VERTICAL);
        avatarView = new BBAvatarControl(context);
        cardView.addView(avatarView, new LinearLayout.LayoutParams(DimensionConstants.sizeTen * 4, DimensionConstants.sizeTen * 4));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(DimensionConstants.sizeFive, 0, 0, 0);
        titleText = new TextView(context);
        titleText.setSingleLine();
        texts.addView(titleText);
        descriptionText = new TextView(context);
        descriptionText.setMaxLines(3);
        texts.addView(descriptionText);
        cardView.addView(texts);
        return cardView;
    }

    @Override
    protected final void applyMaxWidth(int maxWidth)
    {
        titleText.setMaxWidth(maxWidth - DimensionConstants.sizeTen * 5);
        descriptionText.setMaxWidth(maxWidth - DimensionConstants.sizeTen * 5);
    }

    @Override
    public View getClickableView()
    {
        return cardView;
    }

    public void setTitle(String title)
    {
        titleText.setText(title);
    }

    public void setDescription(String description)
    {
        descriptionText.setText(description);
    }

    public void setAvatarId(long avatarId)
    {
        avatarView.setAvatarId(avatarId);
    }

    /** The row shows a club: a tap opens its profile. */
    public void setClubId(int clubId)
    {
        cardView.setOnClickListener(new ClubProfileClickListener(this, clubId));
    }

    /** The row shows a user: a tap opens the user's profile. */
    public void setInnerUser(int userId)
    {
        cardView.setOnClickListener(new UserProfileClickListener(this, userId));
    }
}
