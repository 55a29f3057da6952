/*
 * Grid of club members that can be switched into a deletion mode, where allowed members can be
 * removed. setUserList and updateUserList change memberList and then call bindUserList, which
 * rebuilds every grid item from it. mEditAllowedTypes decides which member types get a delete
 * callback and whether the minus button shows by default. Deleting a member removes it from
 * memberList and rebinds the grid, and getUserList reports the user ids that remain.
 */
package com.zalsabex.club.ui.profile.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.veltenex.helper.CollectionUtils;
import com.veltenex.util.Mapper;
import com.veltenex.ui.control.elementgrid.BTElementGridView;
import com.veltenex.ui.control.elementgrid.ElementGridItem;

import java.util.ArrayList;
import java.util.List;

public class BBMemberGridView extends BTElementGridView {
    private boolean showDeleteButton = false;
    List<BTClubMemberView.MemberData> memberList = new ArrayList<BTClubMemberView.MemberData>();
    List<Integer> mEditAllowedTypes = new ArrayList<Integer> ();

    public BBMemberGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BBMemberGridView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setMinusBtnOnClick(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                toggleMinusState();
            }
        });
    }

    @Override
    protected boolean isShowMinusBtnByDefault() {
        // The minus button shows by default only when member type 0, the type that gets no owner
        // or admin label, is editable.
        return mEditAllowedTypes.contains(0);
    }

    @Override
    protected boolean isShowPlusBtnByDefault() {
        return false;
    }

    public void setUserList(List<BTClubMemberView.MemberData> members) {
        // The list is kept by reference, so deletions made in the grid also remove members from
        // the caller's list.
        memberList = members;
        bindUserList();
    }
    
    public void setEditAllowedForTypes (List<Integer> types) {
    	// This does not rebind: the new types apply at the next bindUserList for delete callbacks,
    	// and whenever items enter delete mode.
    	mEditAllowedTypes = types;
    }

    public void updateUserList(List<BTClubMemberView.MemberData> rearrangedMemberList) {
        // Only members not already in memberList (compared by equals) are appended at the end, and
        // existing ones keep their places, so passing [A, C] to the list [A, B] gives [A, B, C].
        for (BTClubMemberView.MemberData data : rearrangedMemberList) {
            if (!memberList.contains(data)) {
                memberList.add(data);
            }
        }
        bindUserList();
    }

    final void bindUserList() {
        // Old items are cleared first, so each rebind shows exactly the current memberList.
        this.clear();
        ArrayList<ElementGridItem> members = new ArrayList<ElementGridItem>();

        for (final BTClubMemberView.MemberData member : memberList) {
            BTClubMemberGridItemHost host = new BTClubMemberGridItemHost(BBMemberGridView.this);
            host.setUserData(member);
            // Members whose type is not editable get no delete callback, so their cells never get
            // one.
            if (mEditAllowedTypes.contains(member.getMemberType())) {
                host.setDeleteMemberCallback(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        // Removing the member and rebinding rebuilds every item from the shortened
                        // list.
                        memberList.remove(member);
                        bindUserList();
                    }
                });
            }
            members.add(host);
        }
        this.addItems(members);
    }

    public ArrayList<Integer> getUserList() {
        return (ArrayList<Integer>) CollectionUtils.map(memberList,
                new Mapper<Integer, BTClubMemberView.MemberData>() {
                    @Override
                    public Integer map(BTClubMemberView.MemberData data) {
                        return data.getUserId();
                    }
                });
    }

    public void setShowMinusButton(boolean show) {
        showDeleteButton = show;
    }

    /**
     * The minus button leaves delete mode, or enters it when setShowMinusButton(true) allows.
     */
    final void toggleMinusState() {
        if (isInDeletionMode()) {
            leaveDeletionMode();
        } else if (showDeleteButton) {
            enterDeletionMode();
        }
    }

}
