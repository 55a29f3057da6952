/*
 * Shows club members as a grid of user tiles, each of which can carry a delete button. setUserList
 * or updateUserList fill memberList, and bindUserList clears the grid and rebuilds every tile from
 * that list. Each tile is backed by a BTClubMemberGridItemHost, which creates its view on demand
 * and holds it weakly. mEditAllowedTypes decides whether the minus button shows by default, which
 * members get a delete callback and which tiles enter delete mode. Callbacks are attached when the
 * grid is bound, so setEditAllowedForTypes must come before setUserList or updateUserList to take
 * effect.
 */
package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.profile.member.BTClubMemberView.MemberData;
import com.veltenex.util.ListUtil;
import com.veltenex.util.Mapper;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.ui.control.BBUserGridItemView;
import com.veltenex.ui.control.elementgrid.BTElementGridView;
import com.veltenex.ui.control.elementgrid.ElementGridItemHost;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BBMemberGridView extends BTElementGridView {
	
	/**
	 * Gates only entering delete mode from the minus button; it starts false, so a click does
	 * nothing until setShowMinusButton(true).
	 */
	private boolean showDeleteButton = false;
	List<MemberData> memberList = new ArrayList<MemberData>();
	List<Integer> mEditAllowedTypes = new ArrayList<Integer>();
	
	public BBMemberGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BBMemberGridView(Context context) {
		super(context);
		initView();
	}
	
	private void initView(){
		setMinusBtnOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click while in delete mode always leaves it, whatever showDeleteButton says.
				if( minusMode ){
					leaveDeleteMode();
				}else {
					if( showDeleteButton ){
						enterDeleteMode();
					}
				}
			}
		});
	}

	@Override
	protected boolean isShowMinusBtnByDefault() {
	    // The minus button shows by default only when member type 0 is among the allowed types.
	    return mEditAllowedTypes.contains(0);
	}

	@Override
	protected boolean isShowPlusBtnByDefault() {
	    return false;
	}
	
	public void setUserList( List<MemberData> members ){
		// Keeps the caller's list itself, so later deletions also change that list.
		memberList = members;
		bindUserList();
	}
	
	public void setEditAllowedForTypes( List<Integer> memberTypes) {
	    mEditAllowedTypes = memberTypes;
	}
	
	
	/**
	 * Merges using contains, so duplicates are skipped and existing order is kept: [A, B] merged
	 * with [B, C] gives [A, B, C].
	 */
	public void updateUserList( List<MemberData> list ){
		for( MemberData u : list ){
			if( !memberList.contains(u) ){
				memberList.add(u);
			}
		}
		bindUserList();
	}
	
	final void bindUserList( ){
		// Clearing first keeps a rebind from stacking a second set of tiles on the old ones.
		clear();
		
		ArrayList<ElementGridItemHost> host = new ArrayList<ElementGridItemHost>();
		for( MemberData member : memberList ){
			BTClubMemberGridItemHost item = new BTClubMemberGridItemHost();
			item.setUserData(member);
			
			// Members whose type is not allowed get no delete callback, so their tile is given a
			// null callback.
			if (mEditAllowedTypes.contains(member.getMemberType())) {
				item.setDeleteMemberCallback(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Removes the member and rebuilds every tile, and getUserList then no
						// longer returns that member.
						memberList.remove(member);
						bindUserList();
					}
				});
			}
			
			
			host.add(item);
		}
		addItems( host );
	}

	public ArrayList<Integer> getUserList( ){
	    // Returns user ids in memberList order, which reflects any deletions made through the
	    // tiles.
	    return (ArrayList<Integer>) ListUtil.map(memberList, new Mapper<Integer, BTClubMemberView.MemberData>() {
			@Override
			public Integer map(MemberData obj) {
				return obj.getUserId();
			}
		});
	}

	
	public void setShowMinusButton(boolean show){
		showDeleteButton = show;
	}
	
	class BTClubMemberGridItemHost implements ElementGridItemHost {
		private MemberData mMember;
		private OnClickListener callback;
		/**
		 * Held weakly so the host does not keep the tile alive; delete-mode calls do nothing
		 * before getView runs or after the tile is collected.
		 */
		private WeakReference<BBUserGridItemView> hostView;
		
		@Override
		public View getView(Context context) {
			BBUserGridItemView view = new BBUserGridItemView(context);
			addLabel(view);
			view.setUserInfo(UserInfoManager.getInstance().getUserInfo(mMember.getUserId()));
			view.setDeleteMemberCallback(callback);
			hostView = new WeakReference<BBUserGridItemView>(view);
			return view;
		}

		private void addLabel(RelativeLayout view) {
            // Type 1 gets the admin label and type 2 the owner label. Inflating with the tile as
            // root attaches the label layout to it.
            switch (mMember.getMemberType()) {
            case 1: {
                TextView label = (TextView) View.inflate(view.getContext(), R.layout.club_grid_member_type_label, view)
                        .findViewById(R.id.club_label);
                label.setText(R.string.label_club_admin);
                label.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_grid_member_type_label_admin));
                break;
            }
            case 2: {
                TextView label = (TextView) View.inflate(view.getContext(), R.layout.club_grid_member_type_label, view)
                        .findViewById(R.id.club_label);
                label.setText(R.string.label_club_owner);
                label.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.club_grid_member_type_label_owner));
                break;
            }
            default:
                // no label for common member
                break;
            }
        }

        @Override
		public void enterDeleteMode() {
			// Tiles of members whose type is not allowed stay out of delete mode; leaveDeleteMode
			// has no such check.
			if( hostView != null && hostView.get() != null && mEditAllowedTypes.contains(mMember.getMemberType())){
				hostView.get().enterDeleteMode();
			}
		}

		@Override
		public void leaveDeleteMode() {
			if( hostView != null && hostView.get() != null ){
				hostView.get().leaveDeleteMode();
			}
		}

		public void setDeleteMemberCallback(OnClickListener callback) {
			this.callback = callback;
		}

		public void setUserData(MemberData memberData) {
			mMember = memberData;
		}

	}

}
