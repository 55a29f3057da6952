/*
 * Shows a club's member summary cell and opens the member list when tapped. getItemView asks the
 * overridable createItemView factory for a view, binds the club to it and sets this host as the
 * click listener. Subclasses can therefore change both the view and the tap target.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.ui.profile.member.BTClubMemberListActivity;
import com.zalsabex.club.ui.profile.view.BTClubProfileMembersItemView;
import com.veltenex.ui.control.profile.cell.item.ProfileItemBase;

public class BBClubProfileMembersItemHost extends ProfileItemBase implements OnClickListener {

    protected final BTClubInfo mClubInfo;
    protected BTClubProfileMembersItemView view;

    public BBClubProfileMembersItemHost(BTClubInfo info) {
        super(1);
        mClubInfo = info;
    }

    @Override
    protected View getItemView(Context context) {
        // Unlike the cached cells, a new view is built on every call and replaces the stored one.
        view = createItemView(context);
        view.setClubId(mClubInfo);
        view.setOnClickListener(this);
        return view;
    }

    protected BTClubProfileMembersItemView createItemView(Context context) {
        return new BTClubProfileMembersItemView(context);
    }

    /**
     * The club id comes from the info passed in at construction; the tapped view only supplies the
     * context.
     */
    @Override
    public void onClick(View view) {
        BTClubMemberListActivity.navigate(view.getContext(), mClubInfo.getClubId());
    }
}
