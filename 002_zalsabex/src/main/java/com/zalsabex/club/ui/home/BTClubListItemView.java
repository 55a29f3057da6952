/*
 * Row view for the club list. initView inflates club_list_item_layout into this LinearLayout and
 * caches the child views once. After that, the setters called by the item host write straight into
 * those children. The five status setters each replace both the text and the background of the
 * same member-type label, so only the last one called stays visible. The message and buzz buttons
 * are looked up by id on each toggle instead of being cached.
 */
package com.zalsabex.club.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.util.CLUB_CONST;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.ui.control.BBAvatarControl2;

class BTClubListItemView  extends LinearLayout {
    
	/**
	 * Club id set through setId; it is kept apart from the framework view id.
	 */
	private int mId;
    private TextView mTitleView;
    private TextView mLevelBadge;
    private TextView mDescription;
    private TextView mMemberCount;
	private BBAvatarControl2 mAvatarView;
    private TextView mMemberTypeView;
	private View mMenu;

	final BTClubListView listView;

	public BTClubListItemView(BTClubListView listView, Context context) {
        super(context);
		this.listView = listView;
        initView(context);
    }
	
	private void initView(Context context) {
		// Inflating with this view as the root attaches the layout's children to it, which lets
		// the findViewById calls below find them.
		inflate(context, R.layout.club_list_item_layout, this);
		mTitleView = (TextView)findViewById(R.id.club_title);
		mMemberTypeView = (TextView)findViewById(R.id.member_type);
        mMenu = findViewById(R.id.menu_panel);
        mAvatarView = (BBAvatarControl2) findViewById(R.id.avatar_control);
        mMemberCount = (TextView) findViewById(R.id.member_count);
        mLevelBadge = (TextView) findViewById(R.id.level_badge);
        mDescription = (TextView)findViewById(R.id.club_description);
	}

    /**
     * Stores the club id in mId and does not call super.setId. The framework view id therefore
     * stays unchanged, and lookups by view id are unaffected by club ids.
     */
    @Override
	public void setId(int id) {
		mId = id;
	}

	public void setTitle(String title) {
        mTitleView.setText(title);
	}

	/**
	 * Any club whose member cap is above 100 gets the star badge whatever its level. For example,
	 * a cap of 150 shows the star, while a cap of 100 uses LevelBadgeResId[level]. In that second
	 * case, level must be a valid index into the array, or the lookup throws.
	 */
	public void setLevel(int level, int maxMemberCount) {
        if (maxMemberCount > 100) {
            mLevelBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceHelper.getDrawable(CLUB_CONST.LevelBageStar),null);
        }
        else {
            mLevelBadge.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceHelper.getDrawable(CLUB_CONST.LevelBadgeResId[level]),null);
        }
	}

	/**
	 * After the avatar id is applied, the control is switched into club-avatar mode.
	 */
	public void setAvatar(long newAvatar){
        mAvatarView.setAvatarId(newAvatar);
        mAvatarView.setClubAvatarType(true);
	}

	/**
	 * Each status setter overwrites the text and background of mMemberTypeView that an earlier
	 * call set.
	 */
	public void setTypeAdmin() {
		mMemberTypeView.setText(ResourceHelper.getString(R.string.label_club_role_admin));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_admin_bg));
	}

	public void setTypeOwner() {
		mMemberTypeView.setText(ResourceHelper.getString(R.string.label_club_role_owner));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_owner_bg));
	}

	public void setTypeMember() {
		mMemberTypeView.setText(ResourceHelper.getString(R.string.label_club_role_member));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_member_bg));
	}

	public void setTypeUnderReview() {
		mMemberTypeView.setText(ResourceHelper.getString(R.string.label_club_under_review));
		mMemberTypeView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_under_review_bg));
	}

    public void setTypeRejected() {
        mMemberTypeView.setText(ResourceHelper.getString(R.string.label_club_rejected));
        mMemberTypeView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_rejected_bg));
    }

    /**
     * GONE is used rather than INVISIBLE, so a hidden button takes up no space in the row.
     */
    public void setMessageOptionEnabled(boolean enabled) {
        ViewHelper.setVisibility(this,R.id.btn_message, enabled ? View.VISIBLE : View.GONE);
    }

    public void setMemberCount(String txt) {
        mMemberCount.setText(txt);
    }

    public void setDescription(String txt) {
        mDescription.setText(txt);
    }

    public void setBuzzOptionEnabled(boolean enabled) {
        ViewHelper.setVisibility(this,R.id.btn_buzz, enabled ? View.VISIBLE : View.GONE);
    }
}
