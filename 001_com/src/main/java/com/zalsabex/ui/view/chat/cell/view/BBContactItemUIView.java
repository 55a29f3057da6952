/*
 * Shows a contact card in a chat bubble: an avatar and a name of at most two lines, and a click on
 * the card opens the user info. setUserInfo fills the card and keeps the user id, which the
 * whisper click uses to open the profile with messageKey. When the user record is not a valid
 * version, a placeholder name shows and a user info request goes out with ContactInfoRunnable.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBContactItemUIView extends BBBaseItemUIView
{
	private LinearLayout contentRow;
	int userId;
	/** Where the profile was opened from, when the row has one; the profile opens with source 3 otherwise. */
	boolean hasSource;
	int source;
	BBUserAvatarControl avatar;
	TextView nameView;
    /**
     * Side of the square avatar, five sizeTen units.
     */
    public static final int avatarSize2 = DimensionConstants.sizeTen * 5;

    public BBContactItemUIView(Context context) {
        super(context);
    }
	
    /**
     * Always builds a LEFT row, whatever alignment is passed.
     */
    public BBContactItemUIView(Context context, int alignment) {
        super(context, Gravity.LEFT);
    }
	
    protected final View createRowView(Context context) {
        this.contentRow = new LinearLayout(context);
        this.contentRow.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout infoLayout = new LinearLayout(context);
        infoLayout.setOrientation(LinearLayout.VERTICAL);

        avatar = new BBUserAvatarControl(context);
        avatar.setEventInterceptable(false);
        LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(BBContactItemUIView.avatarSize2, BBContactItemUIView.avatarSize2);
        layoutParam2.leftMargin = DimensionConstants.sizeThree;
        contentRow.addView(avatar, layoutParam2);

        nameView = new TextView(context);
        nameView.setTextAppearance(context, R.style.chat_contact_name_text_style);
        // Two fixed lines, with the rest cut off by an ellipsis.
        nameView.setLines(2);
        nameView.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DimensionConstants.sizeThree, DimensionConstants.sizeOne, DimensionConstants.sizeThree, DimensionConstants.sizeOne);
        nameView.setGravity(Gravity.CENTER_VERTICAL);

        infoLayout.addView(nameView, layoutParams);

        contentRow.addView(infoLayout);

        contentRow.setOnClickListener(new UserInfoClickListener(this));

        return contentRow;
    }
	
	@Override
	protected View getLockedUIView() {
		// The locked view is a contact icon whose click goes to WhisperVisitClickListener.
		ImageView lockedView = new ImageView(getContext());
		lockedView.setImageDrawable(ResourceHelper.getDrawable(R.drawable.icon_w_contact));
		lockedView.setClickable(true);
		lockedView.setOnClickListener(new WhisperVisitClickListener(this));
		
		return lockedView;
	}
	
	
	/**
	 * Opens the profile first, then runs the base logic, which acts only on an active whisper in a
	 * row that is not RIGHT.
	 */
	@Override
	protected final void onWhisperClick() {
		BTUserInfoActivity.launchWithWhisperKey(getContext(), userId, messageKey);
		super.onWhisperClick();
	}

	@Override
	protected final void onContentWidthChanged(int contentWidth)
	{
		// Caps the name at the content width minus the avatar and one sizeTen unit: with sizeTen
		// 10 and a width of 540, the cap is 540 − 50 − 10 = 480. nameView exists here because
		// buildLayout calls this after createRowView. This override does not call super, so
		// applyMaxWidth is never reached.
		nameView.setMaxWidth(contentWidth - BBContactItemUIView.avatarSize2 - DimensionConstants.sizeTen);
	}
	
	public void setUserInfo(BBUserInfo user)
    {
		// The user and its id must not be null; the id is kept for onWhisperClick.
		userId = user.getUserId().intValue();
		avatar.setPublicAvatarType(user.isService());
		avatar.setUserId(user.getUserId().intValue());
		
		// A record that is not a valid version shows the new-contact label while its info is
		// requested.
		if (user.isValidVersion())
			nameView.setText(user.getDisplayName());
		else {
			nameView.setText(R.string.label_new_contact);
       		UserInfoManager.getInstance().requestUserInfo(
       				user.getUserId().intValue(), new ContactInfoRunnable(this, user));
		}
		
    }
	
	@Override
	public View getClickableView() { 
		return contentRow; 
	}
}
