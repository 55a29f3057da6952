/*
 * Holds a bar's members as a flat list and draws them as rows of four avatar cells, so list
 * position p covers members 4p to 4p+3. The member view fills and edits the list through add,
 * addAll, update and delete, then calls notifyDataSetChanged itself. getView reads each member's
 * name and avatar from UserInfoManager's cache. Tapping an avatar opens either an action menu or
 * the user's profile, depending on whether the current user was owner or admin when the adapter
 * was built.
 */
package com.zalsabex.bars.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.UserIdRole;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.ui.posts.BTBarUserMenuDelegate;
import com.zalsabex.bars.util.ActivityLauncher;
import com.veltenex.manager.UserSession;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.ResourceHelper;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.BBAvatarControl2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

class MemberListAdapter extends BaseAdapter {
	
	/**
	 * Computed once in the constructor from BTBarManager for the logged-in user; it decides what
	 * an avatar tap does.
	 */
	boolean meIsOwnerOrAdmin = false;
	
	int mBarId;
	BTBarUserMenuDelegate mUserMenuDelegate;
	
    private ArrayList<UserIdRole> data = new ArrayList<UserIdRole>();

    public MemberListAdapter(Context context, int barId) {
    	
    	mUserMenuDelegate = new BTBarUserMenuDelegate(context);
    	mBarId = barId;
    	meIsOwnerOrAdmin = BTBarManager.isOwnerOrAdmin(mBarId, UserSession.userId.intValue());
    }
    
    /**
     * A user is left out only when their info is cached and marked banned; with no cached info
     * they are added.
     */
    public void add(UserIdRole userIdRole) {
    	
    	BBUserInfo user = UserInfoManager.getInstance().findUserInfo(userIdRole.mUserId);
    	if (user != null && user.isUserBanned()) {
    		
    		// banned users are not added
    	} else {
    		data.add(userIdRole);
    	}
    }
    
    public void addAll(Collection<UserIdRole> userIdRoles) {
    	
    	for(UserIdRole userIdRole : userIdRoles) {
    		
    		add(userIdRole);
    	}
    }
    
    /**
     * Replaces the first entry with the same user id in place, keeping its position; with no match
     * nothing is added.
     */
    public void update(UserIdRole userIdRole) {
    	
    	int i = 0;
    	for (UserIdRole aUserIdRole : data) {
    		
    		if (aUserIdRole.mUserId == userIdRole.mUserId) {
    			
    			data.set(i, userIdRole);
    			break;
    		}
    		i++;
    	}
    }
    
    /**
     * The iterator's remove is used so the list can change during the loop; the loop stops after
     * the first match.
     */
    public void delete(int userId) {
    	
    	for(Iterator<UserIdRole> iter = data.iterator(); iter.hasNext(); ) {
    		
    		if(iter.next().mUserId == userId) {
    			
    			iter.remove();
    			break;
    		}
    	}
    }

	@Override
	public int getCount() {
		// Counts rows, not members: 9 members give ceil(9 / 4.0) = 3 rows, the last holding a
		// single member; an empty list gives 0.
		return (int)Math.ceil(data.size() / (float)ITEMS_PER_ROW);
	}

	@Override
	public Object getItem(int position) {
		// Returns the row's first member, or null for a row past the data.
		return position * ITEMS_PER_ROW < data.size() ? data.get(position * ITEMS_PER_ROW) : null;
	}

	@Override
	public boolean isEnabled(int position) {
		// Rows are not selectable; taps are handled by each avatar's own click listener.
		return false;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		ViewHolder holder = null;
		// A recycled row is reused only if it carries a ViewHolder; otherwise a new horizontal row
		// of four inflated cells is built.
		if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewHolder) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = new LinearLayout(container.getContext());
			((LinearLayout)convertView).setOrientation(LinearLayout.HORIZONTAL);
			holder = new ViewHolder();
			for (int i = 0; i < ITEMS_PER_ROW; ++i) {
				View memberView = LayoutInflater.from(container.getContext()).inflate(R.layout.bt_bar_member_item, null);
				BBAvatarControl2 avatarView = (BBAvatarControl2) memberView.findViewById(R.id.bt_bar_member_avatar);
				TextView roleLabel = (TextView) memberView.findViewById(R.id.role_label);
				TextView nameLabel = (TextView) memberView.findViewById(R.id.bt_bar_member_name);
				
				// Width 0 with weight 1 makes the four cells share the row width equally.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				holder.add(avatarView, roleLabel, nameLabel);
				
				params.weight = 1;
				
				((LinearLayout)convertView).addView(memberView, params);
				
			}
			
			convertView.setTag(holder);
		}

		for (int i = 0; i < ITEMS_PER_ROW; ++i) {
			
			// Maps slot i of this row to the flat list, e.g. position 2, slot 1 gives index 9.
			int index = i + position * ITEMS_PER_ROW;
			
			UserIdRole item = null;
			
			if (index < data.size()) {
				
				item = data.get(index);
				
			}
			
			BBAvatarControl2 av = holder.getAvatarView(i);
			TextView roleLabel = holder.getRoleLabel(i);
			TextView nameLabel = holder.getNameLabel(i);
			if (item == null) {
				// Empty slots are made INVISIBLE, not GONE, so the cells of a short last row keep
				// their quarter width.
				av.setVisibility(View.INVISIBLE);
				nameLabel.setVisibility(View.INVISIBLE);
				
				roleLabel.setVisibility(View.INVISIBLE);
				
				
			} else {
				av.setVisibility(View.VISIBLE);
				roleLabel.setVisibility(View.VISIBLE);
				
				nameLabel.setVisibility(View.VISIBLE);
				av.setAvatarId(1);
				
				final BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(item.mUserId);
				

				
				av.setAvatarId(userInfo.getAvatar());
				av.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View v) {
						/*
						 * owners and admins get the action menu for other members, everyone else opens the profile
						 */
						if (meIsOwnerOrAdmin && (!userInfo.getUserId().equals(UserSession.userId))) {
							
							// The delegate is given the bar, target user and name before the menu
							// is shown, and acts as the menu's callback.
							PopupMenu menuView = new PopupMenu(v.getContext(), ResourceHelper.getString(R.string.bt_bar_actions));
	        				mUserMenuDelegate.setInfo(mBarId, userInfo.getUserId(), userInfo.getDisplayName());
	        				menuView.setCallback(mUserMenuDelegate);
	        				
		        			mUserMenuDelegate.setMenuView(menuView);
	        				
	        				menuView.buildFullscreenMenu();
	        				
	        				menuView.showAtView(v);
						
						} else {
							
	                        ActivityLauncher.userProfile(v.getContext(), userInfo.getUserId());
						}

					}
					
				});
				
			
				
				nameLabel.setText(userInfo.getDisplayName());
				
				// Role 0 hides the label; role 1 gets the owner text and background, any other
				// role the admin ones.
				roleLabel.setVisibility((item.mRole == 0) ? View.INVISIBLE : View.VISIBLE);
				roleLabel.setText(
						(item.mRole == 1) ? R.string.label_bar_role_owner : R.string.label_bar_role_admin );
				
				roleLabel.setBackgroundResource((item.mRole == 1) ? R.drawable.bt_bar_label_owner : R.drawable.bt_bar_label_admin);
			}
			
			
		}

		return convertView;
	}
	
	private static final int ITEMS_PER_ROW = 4;
	
	/**
	 * Keeps each cell's views in slot order, so index i in all three lists refers to the same
	 * cell.
	 */
	private static class ViewHolder {
		private ArrayList<BBAvatarControl2> avatarList = new ArrayList<BBAvatarControl2>();
		
		private ArrayList<TextView> roleLabelList = new ArrayList<TextView>();
		private ArrayList<TextView> nameLabelList = new ArrayList<TextView>();
		
		public void add(BBAvatarControl2 avatarView, TextView roleLabel, TextView nameLabel) {
			avatarList.add(avatarView);
			
			roleLabelList.add(roleLabel);
			nameLabelList.add(nameLabel);
		}
		
		public BBAvatarControl2 getAvatarView(int i) {
			return avatarList.get(i);
		}
		
		public TextView getRoleLabel(int i) {
			return roleLabelList.get(i);
		}
		
		public TextView getNameLabel(int i) {
			return nameLabelList.get(i);
		}
	}

}
