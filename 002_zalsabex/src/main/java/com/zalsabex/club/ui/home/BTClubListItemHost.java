/*
 * Adapts one BTClubInfo record into a BTClubListItemView row. createUI builds the row and passes
 * it the owning list view, and isRightView accepts only rows of that type for reuse. onBindData
 * copies the club's fields into the row and picks exactly one status badge.
 */
package com.zalsabex.club.ui.home;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.data.BTClubInfo;
import com.veltenex.ui.base.BaseItem;

class BTClubListItemHost  extends   BaseItem<BTClubInfo> {

    final BTClubListView listView;
    
    BTClubListItemHost(BTClubListView listView) {
        this.listView = listView;
    }
    
    /**
     * Only forwards to the base getter and returns whatever record is currently set.
     */
    public BTClubInfo getData () {
        return super.getData();
    }
    
	@Override
	public View createUI(Context context) {
		return new BTClubListItemView(listView, context);
	}

	@Override
	protected int _getViewResId() {
		// No layout id is supplied here, because the row view is built in code by createUI.
		return 0;
	}

    @Override
    public void onBindData(View view) {
        // Binding does nothing for a view of another type or when no record is set, so the row
        // keeps whatever it showed before.
        if (view instanceof BTClubListItemView && m_data != null) {
        	final BTClubListItemView _view = (BTClubListItemView)view;
            _view.setId(m_data.getClubId());
            _view.setTitle(m_data.getName());
            _view.setAvatar(m_data.getIcon());
            _view.setLevel(m_data.getLevel(), m_data.getMaxMemberCount());
            _view.setDescription(m_data.getDescription());
            _view.setMemberCount(m_data.getMemberCountInfo());
            // The message and buzz buttons share one condition: both are hidden while the club's
            // creation is rejected or under review.
            _view.setMessageOptionEnabled(!m_data.isCreateRejected() && !m_data.isCreateUnderReview());
            _view.setBuzzOptionEnabled(!m_data.isCreateRejected() && !m_data.isCreateUnderReview());

            // The order of checks decides the badge. Review and rejection states win over any
            // role, and admin is checked before owner, so a club where both role flags are true
            // shows the admin badge.
            if (m_data.isCreateUnderReview()) {
                _view.setTypeUnderReview();
            }
            else if (m_data.isCreateRejected()) {
                _view.setTypeRejected();
            }
            else if (m_data.isAdminMe()) {
                _view.setTypeAdmin();
            }
			else if (m_data.isOwnerMe()) {
				_view.setTypeOwner();
			}
			else {
                _view.setTypeMember();
            }
        }
    }

    @Override
    public boolean isRightView(View v) {
        return v instanceof BTClubListItemView;
    }
}
