/*
 * Profile footer cell that builds a new footer view for its user on each request and picks the
 * view's button mode from the relation between the viewer and that user. The profile view given at
 * construction is passed through to the footer view. For the shake relation, the choice also
 * depends on the viewer's own shake state, read from account preferences.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.profile.refactored.BBUserProfileView;
import com.zalsabex.ui.view.profile.refactored.UserRelation;
import com.zalsabex.ui.view.profile.refactored.cell.view.BBProfileFooterItemView;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBUserInfo$SHAKE_STATE;
import com.veltenex.media.AccountPrefs;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;

public final class FooterCell extends ProfileCellItem
{
    private final int userId;
    private final UserRelation mode;
    private BBUserProfileView profileView;

    public FooterCell(int userId, UserRelation mode, BBUserProfileView profileView)
    {
        super(2);
        this.userId = userId;
        this.mode = mode;
        this.profileView = profileView;
    }

    @Override
    protected final View getItemView(Context context)
    {
        BBProfileFooterItemView view = new BBProfileFooterItemView(context, userId, profileView);
        // Each relation maps to one mode setter, and both NON_BUDDY_USER and an unlimited shake
        // state end in the default mode. Any value not listed leaves the view as its constructor
        // set it up.
        switch (mode)
        {
            case ME:
                view.setMeMode();
                break;
            case BUDDY_USER:
                view.setBuddyMode();
                break;
            case BUDDY_PENDING_REQUEST_SENT:
                view.setPendingSentMode();
                break;
            case BUDDY_PENDING_REQUEST_RECEIVED:
                view.setPendingReceivedMode();
                break;
            case NON_BUDDY_FLIP:
                view.setFlipMode();
                break;
            case NON_BUDDY_USER:
                view.setDefaultMode();
                break;
            case PUBLIC_ACCOUNT_FOLLOWED:
                view.setFollowedPublicAccountMode();
                break;
            case PUBLIC_ACCOUNT_NOT_FOLLOWED:
                view.setUnFollowedPublicAccountMode();
                break;
            case NON_BUDDY_SHAKE:
                BBUserInfo userInfo = AccountPrefs.loadUserInfo();
                // A missing stored user info counts as no limit: a null load gives SHAKE_NO_LIMIT,
                // which reaches setDefaultMode.
                BBUserInfo$SHAKE_STATE state = userInfo == null ? BBUserInfo$SHAKE_STATE.SHAKE_NO_LIMIT : userInfo.getShakeState();

                // if user's shake status is no limit, show the default shake option.
                // else we will show limited shake status
                if (state == BBUserInfo$SHAKE_STATE.SHAKE_NO_LIMIT)
                {
                    view.setDefaultMode();
                }
                else
                {
                    view.setShakeLimitedMode();
                }

                break;
            default:
                break;
        }
        return view;
    }
}
