/*
 * One member cell in BBMemberGridView. It holds a member's data and an optional delete callback,
 * builds a BBUserGridItemView with an owner or admin label, and shows or hides that view's delete
 * button as the grid enters or leaves delete mode. setUserData must come before getView, which
 * reads mMember. Only a weak reference to the built view is kept, so the delete-mode calls do
 * nothing once that view is gone.
 */
package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.ResourceHelper;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BBUserGridItemView;
import com.veltenex.ui.control.elementgrid.ElementGridItem;

import java.lang.ref.WeakReference;

class BTClubMemberGridItemHost implements ElementGridItem {
    private BTClubMemberView.MemberData mMember;
    private WeakReference<BBUserGridItemView> hostView;
    private View.OnClickListener callback;
    
    final BBMemberGridView memberGrid;
    
    BTClubMemberGridItemHost(BBMemberGridView memberGrid) {
        this.memberGrid = memberGrid;
    }
    
    @Override
    public View getView(Context context) {
        // A new view is built on every call, and it replaces the one the weak reference pointed
        // to.
        BBUserGridItemView customView = new BBUserGridItemView(context);
        addLabel(customView);
        BBUserInfo user = UserInfoManager.getInstance().getUserInfo(mMember.getUserId());
        customView.setUserInfo(user);

        // The callback stays null for members whose type the grid does not allow to be edited.
        customView.setDeleteMemberCallback(callback);
        hostView = new WeakReference<BBUserGridItemView>(customView);

        return customView;
    }

    private void addLabel(RelativeLayout rel) {
        TextView lView = null;
        switch (mMember.getMemberType()) {
        case 2: // owner
            // Inflating with rel as root attaches the label layout to rel and returns rel, so
            // findViewById finds the label inside it.
            lView = (TextView)View.inflate(rel.getContext(),
                    R.layout.club_grid_member_type_label, rel).findViewById(R.id.club_label);
            lView.setText(R.string.label_club_owner);
            lView.setBackgroundDrawable(ResourceHelper
                    .getDrawable(R.drawable.club_grid_member_type_label_owner));
            break;

        case 1: // admin
            lView = (TextView)View.inflate(rel.getContext(),
                    R.layout.club_grid_member_type_label, rel).findViewById(R.id.club_label);
            lView.setText(R.string.label_club_admin);
            lView.setBackgroundDrawable(ResourceHelper
                    .getDrawable(R.drawable.club_grid_member_type_label_admin));
            break;
        // Any other member type gets no label.
        default:
            break;
        }
    }

    @Override
    public void enterDeleteMode() {
        if (hostView != null && hostView.get() != null) {
            // The allowed types are read from the grid at the moment delete mode is entered.
            if (memberGrid.mEditAllowedTypes.contains(mMember.getMemberType())) {
                hostView.get().showDeleteButton();
            }
        }
       
    }

    @Override
    public void leaveDeleteMode() {
        if (hostView != null && hostView.get() != null) {
            // Unlike enterDeleteMode, hiding does not check the member type.
            hostView.get().hideDeleteButton();
        }
    }

    public void setDeleteMemberCallback(View.OnClickListener callback) {
        this.callback = callback;
    }

    public void setUserData(BTClubMemberView.MemberData member) {
        this.mMember = member;
    }
}
