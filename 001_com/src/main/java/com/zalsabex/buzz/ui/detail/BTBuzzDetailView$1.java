package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.zalsabex.buzz.ui.timeline.BTBuzzTimeLineActivity;
import com.veltenex.manager.ui.PageNavigator;

/**
 * Opens the poster's page: a club goes to the club page, anyone else to their timeline; a public
 * account also gets its profile opened first.
 */
class BTBuzzDetailView$1 implements View.OnClickListener
{
    
    BTBuzzDetailView$1(BTBuzzDetailView detailview)
    {
        super();
        detailView = detailview;
    }

    @Override
    public void onClick(View view)
    {
        if(detailView.mItemInfo.isFromPublicAccount())
            PageNavigator.openProfile(detailView.getContext(), detailView.mItemInfo.getUserId());
        if(detailView.mItemInfo.isFromClub())
            PageNavigator.openClub(detailView.getContext(), detailView.mItemInfo.getClubId(), 0);
        else
            BTBuzzTimeLineActivity.showTimeLine(detailView.getActivity(), detailView.mItemInfo.getUserId());
    }

    final BTBuzzDetailView detailView;
}
