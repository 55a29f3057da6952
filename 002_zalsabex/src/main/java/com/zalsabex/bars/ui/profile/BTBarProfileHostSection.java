/*
 * Builds the ordered list of cells for a bar's profile screen from a State object and local
 * database lookups. setState switches between NORMAL and EDITABLE from state.isInEditMode.
 * getSectionData then offers, in order, the cover, an optional review alert, the name, owner,
 * members, category spinner, description and buttons. Each add call drops a cell whose Spec lacks
 * the current permission, so in edit mode only the cover, category and description remain, because
 * only they use ALL. The constructor leaves the permission at NORMAL until setState is called.
 */
package com.zalsabex.bars.ui.profile;

import android.text.TextUtils;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarAuditInfo;
import com.zalsabex.bars.orm.bean.DBBarCategory;
import com.zalsabex.bars.ui.profile.BTBarProfileView.State;
import com.zalsabex.bars.ui.profile.cell.BTBarProfileButtonItemHost;
import com.zalsabex.bars.ui.profile.cell.BTBarProfileCoverHost;
import com.zalsabex.bars.ui.profile.cell.BTBarProfileMemberItemHost;
import com.zalsabex.bars.ui.profile.cell.BTBarProfileOwnerItemHost;
import com.veltenex.manager.UserSession;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.profile.ProfileSection;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;
import com.veltenex.ui.control.profile.cell.item.SingleLineCellItem;
import com.veltenex.ui.control.profile.cell.item.SpinnerCellItem;
import com.veltenex.ui.control.profile.cell.item.AlertCellItem;
import com.veltenex.ui.control.profile.cell.item.MultiLineCellItem;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BTBarProfileHostSection extends ProfileSection
{
    private State state;
    /**
     * Starts at NORMAL and changes only in setState, so a section built with the constructor alone
     * shows the view-mode cells even when state.isInEditMode is true.
     */
    private Permission mPermission = Permission.NORMAL;
    public static final int MAX_DESCRIPTION_LEN = 200;

    enum Permission
    {
        NORMAL,
        EDITABLE
    }

    /**
     * Lists the permissions under which a cell is shown; add keeps a cell only when this list
     * contains the current permission.
     */
    static class Spec
    {
        public List<Permission> Permissions;
    }

    static final Spec ALL = new Spec();
    static final Spec EDITABLE_ONLY = new Spec();
    static final Spec NORMAL_ONLY = new Spec();

    static
    {
        ALL.Permissions = new ArrayList<Permission>(Arrays.asList(Permission.NORMAL, Permission.EDITABLE));
        EDITABLE_ONLY.Permissions = new ArrayList<Permission>(Arrays.asList(Permission.EDITABLE));
        NORMAL_ONLY.Permissions = new ArrayList<Permission>(Arrays.asList(Permission.NORMAL));
    }

    public BTBarProfileHostSection(State state)
    {
        this.state = state;
    }

    public void setState(State state)
    {
        this.state = state;
        if(state.isInEditMode)
        {
            mPermission = Permission.EDITABLE;
        }
        else
        {
            mPermission = Permission.NORMAL;
        }
    }

    @Override
    protected void getSectionData(List<ProfileCellItem> ret)
    {
        BTBarProfileCoverHost cover = new BTBarProfileCoverHost(this.state);
        cover.setEditable(this.state.isInEditMode);
        add(ret, cover, ALL);

        DatabaseManager manager = DatabaseManager.getInstance();
        DBBarAuditInfo info = manager.getBarAuditInfoDao().get(this.state.barId);

        // The do/while(false) block works as a breakable scope: break skips the alert when there
        // is no audit record for the bar or the current user is neither owner nor admin.
        do
        {
            if (info == null || !BTBarManager.isOwnerOrAdmin(this.state.barId))
            {
                break;
            }

            String text;

            // When the pending change came from the current user, a fixed notice is shown;
            // otherwise the submitter's display name is formatted into the warning text.
            if (info.getUserId() == UserSession.myUserId)
            {
                text = ResourceHelper.getString(R.string.alert_bar_update_submitted);
            }
            else
            {
                BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(info.getUserId());
                text = ResourceHelper.getFormattedString(R.string.label_bar_warning_edit_review_day, userInfo.getDisplayName());
            }

            add(ret, new AlertCellItem(text), NORMAL_ONLY);
        }
        while(false);

        SingleLineCellItem nameCell = new SingleLineCellItem(R.string.bt_bar_name, this.state.name);
        nameCell.setClickable(false);
        add(ret, nameCell, NORMAL_ONLY);

        int barOwner = manager.getBarMemberDao().getBarOwner(this.state.barId);
        add(ret, new BTBarProfileOwnerItemHost(barOwner), NORMAL_ONLY);
        BTBarProfileMemberItemHost memberHost = new BTBarProfileMemberItemHost(this.state.barId, this.state.previewMembers);
        add(ret, memberHost, NORMAL_ONLY);
        // Setting the count after the cell is added is fine, because the count is only read when
        // the cell builds its view.
        memberHost.setMemberCount(this.state.memberCount);

        List<DBBarCategory> all = manager.getBarCategoryDao().getAll();

        // Maps category id to name for the spinner; if two categories share an id, the later one
        // in getAll order wins.
        Map<Integer, String> map = new HashMap<Integer, String>();

        for (DBBarCategory category : all)
        {
            map.put(category.getId(), category.getName());
        }

        boolean categoryEditable = BTBarManager.isOwnerOrAdmin(this.state.barId, UserSession.myUserId);

        SpinnerCellItem spinnerCell = new SpinnerCellItem(R.string.bt_bar_category, this.state.categoryId, map);

        // Category and description are editable only when the user is owner or admin and the
        // section is also in edit mode.
        spinnerCell.setEditable(categoryEditable && this.state.isInEditMode);

        add(ret, spinnerCell, ALL);

        String description = this.state.description;

        if(description == null)
        {
            description = "";
        }
        else
        {
            // Clips over-long stored text to the editor limit, e.g. a 250-character description
            // keeps its first 200 characters; a null description becomes an empty string instead.
            if(description.length() > MAX_DESCRIPTION_LEN)
            {
                description = description.substring(0, MAX_DESCRIPTION_LEN);
            }
        }

        MultiLineCellItem inputCell = new MultiLineCellItem(R.string.bt_bar_description, description);
        inputCell.setEditable(categoryEditable && this.state.isInEditMode, MAX_DESCRIPTION_LEN);

        add(ret, inputCell, ALL);

        add(ret, new BTBarProfileButtonItemHost(state), NORMAL_ONLY);
    }

    /**
     * Applies the same permission filter as the three-argument add, but also skips the cell when
     * stringValue is null or empty, and writes the value into the cell only once both checks pass.
     */
    protected void add(List<ProfileCellItem> ret, SingleLineCellItem cell, String stringValue, Spec spec)
    {
        if(TextUtils.isEmpty(stringValue))
        {
            return;
        }

        if(!spec.Permissions.contains(mPermission))
        {
            return;
        }

        cell.setStringValue(stringValue);

        ret.add(cell);
    }

    protected void add(List<ProfileCellItem> ret, ProfileCellItem value, Spec spec)
    {
        if(!spec.Permissions.contains(mPermission))
        {
            return;
        }

        ret.add(value);
    }
}
