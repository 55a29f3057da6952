/*
 * Builds the ordered list of cells for a club profile section, filtering each cell by the viewer's
 * permission. setState must run before getSectionData, because it sets mState and derives
 * mPermission, and both are read there. Every add overload keeps an item only when its Spec lists
 * mPermission, so one club can show different rows in view mode, edit mode, or an incomplete
 * lifecycle state. getSectionData also checks ClubCache and, when the buzz data is stale, starts
 * two buzz requests instead of showing the buzz row. reset swaps in a newer BTClubInfo before the
 * base reset.
 */
package com.zalsabex.club.ui.profile;

import android.text.TextUtils;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.manager.ClubCache;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.buzz.BuzzGetListRequest;
import com.zalsabex.club.network.buzz.GetPublicBuzzSimpleRequest;
import com.zalsabex.club.ui.profile.cell.BBClubProfileBuzzItemHost;
import com.zalsabex.club.ui.profile.cell.BBClubProfileCheckInItemHost;
import com.zalsabex.club.ui.profile.cell.BBClubProfileImageControlItemHost;
import com.zalsabex.club.ui.profile.cell.BBClubProfileMembersItemHost;
import com.zalsabex.club.ui.profile.cell.BBClubProfileOwnerItemHost;
import com.zalsabex.club.ui.profile.cell.BBProfileClubInfoItemHost;
import com.zalsabex.club.ui.profile.cell.BBProfileLeveltemHost;
import com.zalsabex.club.ui.profile.cell.BBProfileLocationItemHost;
import com.zalsabex.club.ui.profile.cell.BTClubProfileFooterItemHost;
import com.zalsabex.club.ui.profile.cell.BTClubProfileInviteItemHost;
import com.zalsabex.club.util.CLUB_CONST;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.control.profile.ProfileSection;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;
import com.veltenex.ui.control.profile.cell.item.MultiLineCellItem;
import com.veltenex.ui.control.profile.cell.item.NoteCellItem;
import com.veltenex.ui.control.profile.cell.item.SingleLineCellItem;
import com.veltenex.ui.control.profile.cell.item.AlertCellItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BTClubProfileHostSection extends ProfileSection {


    /**
     * setState picks exactly one of these values, and each cell's Spec is matched against it.
     */
    public enum Permission  {

        ALL,
        EDITABLE,
        INCOMPLETE

    }

    /**
     * Lists the permissions under which a cell is shown. The add overloads only test membership,
     * so order within the list does not matter.
     */
    static class Spec {
        List<Permission> Permissions;
    }

    /**
     * Each constant is named for the permissions it holds. For example, EDITABLE_INCOMPLETE hides
     * a cell in plain view mode but shows it while editing or for an incomplete club.
     */
    static final Spec ALL_USERS = new Spec();
    static final Spec ALL_EDITABLE = new Spec();
    static final Spec EDITABLE = new Spec();
    static final Spec ALL_EDITABLE_INCOMPLETE = new Spec();
    static final Spec EDITABLE_INCOMPLETE = new Spec();
    static final Spec ALL_INCOMPLETE = new Spec();


    static {
        ALL_USERS.Permissions = new ArrayList<Permission>(Arrays.asList(Permission.ALL));
        ALL_EDITABLE.Permissions = new ArrayList<Permission>(Arrays.asList(Permission.ALL,Permission.EDITABLE));
        EDITABLE.Permissions = new ArrayList<Permission>(Arrays.asList(Permission.EDITABLE));
        ALL_EDITABLE_INCOMPLETE.Permissions = new ArrayList<Permission>(Arrays.asList( Permission.EDITABLE, Permission.ALL, Permission.INCOMPLETE));
        EDITABLE_INCOMPLETE.Permissions = new ArrayList<Permission>(Arrays.asList(Permission.EDITABLE, Permission.INCOMPLETE));
        ALL_INCOMPLETE.Permissions = new ArrayList<Permission>(Arrays.asList(Permission.ALL, Permission.INCOMPLETE));

    }

    private Permission mPermission;

    /**
     * An incomplete lifecycle overrides edit mode. A deleted club in edit mode gets INCOMPLETE, so
     * its ALL_USERS rows (info, members, owner) drop out, while its EDITABLE_INCOMPLETE name cell
     * stays.
     */
    public void setState(BTClubProfileView.ProfileState mState) {
        this.mState = mState;
        if(mClubInfo.isCreateUnderReview() || mClubInfo.isCreateRejected() || mClubInfo.isDeleted())
        {
            mPermission = Permission.INCOMPLETE;
        }
        else
        {
            mPermission = this.mState.isInEditMode ? Permission.EDITABLE : Permission.ALL;
        }
    }

    private BTClubProfileView.ProfileState mState;
    private int mSource;



    /**
     * mPermission and mState remain null until setState is called.
     */
    public BTClubProfileHostSection(BTClubInfo clubInfo, int isFrom) {
        super();
        mClubInfo = clubInfo;
        mSource = isFrom;
    }

    @Override
    public void reset() {
        // The replacement happens only when the freshly built info has a strictly greater version,
        // so an equal version keeps the current object.
        BTClubInfo freshClubInfo = new BTClubInfo(mClubInfo.getClubId());
        if( mClubInfo.getVersion() < freshClubInfo.getVersion())
            mClubInfo = freshClubInfo;
        super.reset();
    }

    private BTClubInfo mClubInfo;

    protected void getSectionData(List<ProfileCellItem> data) {
        BBClubProfileImageControlItemHost imgControlItem = new BBClubProfileImageControlItemHost(mClubInfo.getClubId());
        imgControlItem.setEditable(mState.isInEditMode);
        add(data, imgControlItem, true, ALL_EDITABLE_INCOMPLETE);

        if(mState.isInEditMode) {
            add(data, new NoteCellItem(R.string.label_profile_image_hint), ALL_EDITABLE_INCOMPLETE);
        }

        String comment ="";
        boolean showComment = false;
        // The invisibility notice is built only for a valid club that is not under review,
        // rejected or deleted. A member gets the warning text. An owner gets the change hint
        // appended after a space, so an owner who is not a member gets text that starts with a
        // space.
        if(mClubInfo.isCreateRejected() || mClubInfo.isCreateUnderReview() || mClubInfo.isDeleted() || !mClubInfo.isValid())
        {
        }
        else
        {
            if(!mClubInfo.isModeVisible())
            {
                if(mClubInfo.isMemberMe())
                {
                    showComment = true;
                    comment = ResourceHelper.getString(R.string.label_club_warning_invisible);
                }
                if(mClubInfo.isOwnerMe())
                {
                    showComment = true;
                    comment += " " + ResourceHelper.getString(R.string.label_club_warning_invisible_change);
                }
            }
        }

        String state = "";
        boolean showState = false;
        if(!mClubInfo.isNormal()) {

            int res;
            // Maps the club's state code to a message. Code 5, for example, gives the
            // create-rejected label, and any code not listed gives the deleted text.
            switch (mClubInfo.getState()) {

                case 2:
                    res = R.string.label_club_warning_edit_review_day;
                    break;
                case 3:
                    res = R.string.label_club_warning_review_day;
                    break;
                case 1:
                    res = R.string.label_club_notif_update_rejected;
                    break;
                case 5:
                    res = R.string.label_club_status_create_rejected;
                    break;
                default:
                    res = R.string.text_club_deleted;
                    break;
            }

            // The newline separates the state text from the invisibility text when both could
            // appear.
            if(showComment)
                state += "\n";
            state += ResourceHelper.getString(res);


            if((mClubInfo.isCreateRejected() || mClubInfo.isUpdateRejected()) && !TextUtils.isEmpty(mClubInfo.getComment()))
                state += "\n" + mClubInfo.getComment();

            // Update-rejected state text is shown only when the screen was opened with source 1
            // (showProfileForEvent). Any other state text is shown whenever the screen is out of
            // edit mode.
            if(!mClubInfo.isUpdateRejected() || mSource == 1)
                showState = !mState.isInEditMode;
        }


        String reviewInfo = "";
        if(showComment && !TextUtils.isEmpty(comment))
            reviewInfo += comment;
        if(showState && !TextUtils.isEmpty(state))
            reviewInfo += state;

        if(!TextUtils.isEmpty(reviewInfo))
        {
            // ALL_INCOMPLETE keeps the alert out of edit mode, even when reviewInfo is non-empty.
            add(data,new AlertCellItem(reviewInfo),ALL_INCOMPLETE);
        }


        add(data, new BBProfileClubInfoItemHost(mClubInfo),ALL_USERS);
        addSectionBreak(data);

        if(!mClubInfo.isCreateRejected() || !mClubInfo.isCreateUnderReview()) {
            add(data, new BBClubProfileMembersItemHost(mClubInfo), ALL_USERS);
            // The check-in row needs both membership and at least one checked-in id.
            if(mClubInfo.isMemberMe() && mClubInfo.getCheckedInIds().size() > 0)
                add(data, new BBClubProfileCheckInItemHost(mClubInfo), ALL_USERS);
        }

        if(mClubInfo.isMemberMe()) {
            add(data, new BTClubProfileInviteItemHost(mClubInfo),ALL_USERS);
        }
        addSectionBreak(data);

        ClubCache cache=ClubCache.getInstance();
        //check to make sure the buzz data is fresh
        int clubID = mClubInfo.getClubId();
        // A stale cache adds no buzz row on this pass. It fires two requests and marks the club
        // refreshed, so the next build takes the else branch and shows the row when the buzz list
        // is non-empty.
        if(cache.isBuzzOutOfDate(clubID)){
            //we send two requests here
            RequestManager.getInstance().startRequest(new GetPublicBuzzSimpleRequest(clubID,1));
            RequestManager.getInstance().startRequest(new BuzzGetListRequest(clubID,1));
            cache.setBuzzRefreshed(clubID);

        } else if (mClubInfo.getClubBuzzList().size() > 0)
        {
            add(data, new BBClubProfileBuzzItemHost(mClubInfo, mPermission),ALL_USERS);
        }
        addSectionBreak(data);

        SingleLineCellItem nameCell = new SingleLineCellItem(BTClubProfileView.CLUB_NAME_RESOURCE_ID, mState.name);
        nameCell.setEditable(mState.isInEditMode, 20);
        // The name cell's spec excludes ALL, so plain view mode never shows it.
        add(data, nameCell, EDITABLE_INCOMPLETE);

        BBProfileLeveltemHost levelHost = new BBProfileLeveltemHost(BTClubProfileView.CLUB_LEVEL_RESOURCE_ID, mClubInfo.getLevelInfo());
        // A maximum member count above 100 always gets the star badge. Otherwise the level indexes
        // LevelBadgeResId, and level 0 sets no badge.
        if(mClubInfo.getMaxMemberCount() > 100)
            levelHost.setValueResid(CLUB_CONST.LevelBageStar);
        else
            if ( mClubInfo.getLevel() > 0 )
                levelHost.setValueResid(CLUB_CONST.LevelBadgeResId[mClubInfo.getLevel()]);
        // This cell is marked editable in every mode, unlike the cells above that follow
        // isInEditMode.
        levelHost.setEditable(true);
        add(data, levelHost, ALL_USERS);

        BBProfileLocationItemHost locationHost = new BBProfileLocationItemHost(mState.location);
        locationHost.setEditable(mState.isInEditMode);
        add(data,locationHost,ALL_EDITABLE_INCOMPLETE);

        add(data,new BBClubProfileOwnerItemHost(mClubInfo),ALL_USERS);


        SingleLineCellItem createTimeItem = new SingleLineCellItem(R.string.label_created_on, mClubInfo.getSimpleCreateTime());
        add(data, createTimeItem, ALL_USERS);

        MultiLineCellItem descriptionItem = new MultiLineCellItem(BTClubProfileView.CLUB_DESCRIPTION_RESOURCE_ID, mState.description);
        descriptionItem.setEditable(mState.isInEditMode, 200);
        add(data, descriptionItem, ALL_EDITABLE_INCOMPLETE);

        addSectionBreak(data);

        // The footer is added only outside edit mode. Its ALL_INCOMPLETE spec would exclude
        // EDITABLE anyway.
        if(!mState.isInEditMode) {
             BTClubProfileFooterItemHost footerItem = new BTClubProfileFooterItemHost(mClubInfo);
            add(data, footerItem, ALL_INCOMPLETE);
        }

    }

    /**
     * Adds a margin after the last item that actually passed its filter. Because filtered items
     * may be skipped, that item can belong to an earlier group, and two breaks in a row mark it
     * twice. An empty list is left alone.
     */
    protected void addSectionBreak(List data)
    {
        int count = data.size();
        if(count - 1 >= 0)
            ((ProfileCellItem)data.get(count-1)).addSectionMargin();
    }

    /**
     * When shouldAdd is false, the item is dropped regardless of permission.
     */
    protected void add(List data, ProfileCellItem item, boolean shouldAdd, Spec spec)
    {
        if(shouldAdd && spec.Permissions.contains(mPermission))
            data.add(item);
    }

    protected void add(List data, ProfileCellItem item, Spec spec)
    {
        if( spec.Permissions.contains(mPermission))
            data.add(item);
    }

    /**
     * A null or empty text skips the item, and the value is written only when the item is added.
     */
    protected void add(List data, SingleLineCellItem item, String text, Spec spec)
    {
        if( !TextUtils.isEmpty(text) && spec.Permissions.contains(mPermission))
        {
            item.setStringValue(text);
            data.add(item);
        }
    }

    protected void add(List data, MultiLineCellItem item, String text, Spec spec)
    {
        if(!TextUtils.isEmpty(text) && spec.Permissions.contains(mPermission))
        {
            item.setValue(text);
            data.add(item);
        }
    }

}
