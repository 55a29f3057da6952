/*
 * Multi-selection screen over recent chats, used to export their history. The base selection view
 * takes its list from RecentSelectionSection and asks this class for an avatar view and an id for
 * each selected contact. It then passes the confirmed list to onSelectionConfirmed, which shows a
 * loading state and hands the export to a background task. A fixed select-all row sits at the top:
 * tapping the row toggles its checkbox, and the checkbox's change listener calls toggleSelectAll.
 */
package com.zalsabex.ui.view.recent.selection;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.item.ClubItem;
import com.zalsabex.ui.view.contact.item.ContactItem;
import com.zalsabex.ui.view.contact.item.GroupItem;
import com.zalsabex.ui.view.selection.BTBaseMultipleSelectionView;
import com.zalsabex.ui.view.selection.noresult.BaseNoResultItem;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.ui.base.BaseListAdapter;
import com.veltenex.ui.control.BBAvatarControl;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBGroupAvatarControl;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

import java.util.List;

public class BBRecentMultiSelectView extends BTBaseMultipleSelectionView {

    /**
     * Side length in pixels of each selected contact's avatar view: 52dp, converted once when the
     * class loads.
     */
    private static final int avatarSize;

    static {
        // Called only for its side effect; the returned instance is discarded.
        DisplayUtil.getInstance();
        avatarSize = DisplayUtil.dpToPx(52);
    }

    public BBRecentMultiSelectView(Context context) {
        super(context);
    }

    @Override
    protected BaseListAdapter<BaseNoResultItem> getSection() {

        return new RecentSelectionSection(this);
    }

    @Override
    protected final void onSelectionConfirmed(List<ContactItem> selectedList) {
        // ShareZipTask hides this indicator on the main thread after the zip is written.
        _displayOp(ResourceHelper.getString(R.string.loading), false);
        // Exporting writes one file per chat and zips them, so it runs on the background task loop
        // rather than the UI thread.
        BackgroundTasks.getInstance().post(new ExportChatHistoryTask(this, selectedList));
    }

    @Override
    protected final View createItemView(ContactItem contactItem) {
        // Stays null for any ContactItem that is not a buddy, group or club.
        View itemView = null;
        if (contactItem instanceof BuddyItem) {
            BBAvatarControl buddyControl = new BBAvatarControl(getContext());
            buddyControl.setLayoutParams(new ViewGroup.LayoutParams(avatarSize, avatarSize));
            // Left padding is sizeFive plus sizeTwo; all three branches use the same size and
            // padding.
            buddyControl.setPadding(DimensionConstants.sizeFive + DimensionConstants.sizeTwo, 0, 0, 0);
            itemView = buddyControl;

            BuddyItem buddyItem = (BuddyItem) contactItem;

            // Buddies show the avatar id stored in their user info.
            long avatarId = buddyItem.getBuddyInfo().getUserInfo().getAvatar();
            ((BBAvatarControl) itemView).setAvatarId(avatarId);
        } else if (contactItem instanceof GroupItem) {
            BBGroupAvatarControl groupControl = new BBGroupAvatarControl(getContext());
            groupControl.setLayoutParams(new ViewGroup.LayoutParams(avatarSize, avatarSize));
            groupControl.setPadding(DimensionConstants.sizeFive + DimensionConstants.sizeTwo, 0, 0, 0);
            itemView = groupControl;

            GroupItem groupItem = (GroupItem) contactItem;

            // Groups are drawn by discussion id, with false passed as setGroupId's second
            // argument.
            long groupId = groupItem.getGroup().getDiscussionIdValue();
            ((BBGroupAvatarControl) itemView).setGroupId(groupId, false);
        } else if (contactItem instanceof ClubItem) {
            BBAvatarControl2 clubControl = new BBAvatarControl2(getContext());
            clubControl.setLayoutParams(new ViewGroup.LayoutParams(avatarSize, avatarSize));
            clubControl.setPadding(DimensionConstants.sizeFive + DimensionConstants.sizeTwo, 0, 0, 0);
            itemView = clubControl;

            ClubItem clubItem = (ClubItem) contactItem;

            // Clubs use their icon id as the avatar id.
            long avatarId = clubItem.getClub().getIcon();
            ((BBAvatarControl2) itemView).setAvatarId(avatarId);
        }

        return itemView;
    }

    @Override
    protected final long getItemId(ContactItem contactItem) {
        // -1 is returned for any item that is not a buddy, group or club.
        long itemId = -1;
        if (contactItem instanceof BuddyItem) {
            itemId = ((BuddyItem) contactItem).getBuddyInfo().getId();
        } else if (contactItem instanceof GroupItem) {
            itemId = ((GroupItem) contactItem).getGroup().getDiscussionId();
        } else if (contactItem instanceof ClubItem) {
            itemId = ((ClubItem) contactItem).getClub().getClubId();
        }

        return itemId;
    }

    @Override 
    protected final void initFixedContainer(RelativeLayout container) {
        // Builds the select-all row, all vertically centered: the checkbox first, then a group
        // icon to its right, then the label to the icon's right.
        Context context = getContext();

        RelativeLayout selectLayout = new RelativeLayout(context);
        selectLayout.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_list_cell_bg));
        selectLayout.setPadding(DimensionConstants.sizeFive, DimensionConstants.sizeFive,
                DimensionConstants.sizeFive, DimensionConstants.sizeFive);
        selectLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        CheckBox selectAll = new CheckBox(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margin separates the checkbox from the icon placed RIGHT_OF it.
        lp.rightMargin = DimensionConstants.sizeTen;
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        selectAll.setId(R.id.checkboxID);
        selectAll.setButtonDrawable(R.drawable.zalsabex_checkbox_bg_style);
        // The checkbox takes no focus; ToggleClickListener on the row toggles it for taps on the
        // row.
        selectAll.setFocusable(false);
        selectAll.setFocusableInTouchMode(false);

        selectLayout.addView(selectAll, lp);

        // Both a row tap and a direct checkbox tap change the checked state, so both end in a
        // single toggleSelectAll call.
        selectAll.setOnCheckedChangeListener(new SelectionCheckListener(this));

        selectLayout.setOnClickListener(new ToggleClickListener(this, selectAll));

        ImageView contactImage = new ImageView(context);
        contactImage.setId(R.id.avatarID);

        DisplayUtil.getInstance();
        // The icon is 40dp square.
        final int pixel = DisplayUtil.dpToPx(40);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(pixel, pixel);
        lp2.addRule(RelativeLayout.RIGHT_OF, R.id.checkboxID);
        lp2.addRule(RelativeLayout.CENTER_VERTICAL);
        lp2.rightMargin = DimensionConstants.sizeTen;
        contactImage.setImageDrawable(ResourceHelper.getDrawable(R.drawable.icon_choose_group));

        selectLayout.addView(contactImage, lp2);

        TextView selectTxtView = new TextView(context);
        selectTxtView.setId(R.id.nameID);

        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp3.addRule(RelativeLayout.RIGHT_OF, R.id.avatarID);
        lp3.addRule(RelativeLayout.LEFT_OF, R.id.timeLabelID);

        selectTxtView.setTextAppearance(context, R.style.buddyitem_title);
        // The label wraps to at most two lines and is ellipsized at the end.
        selectTxtView.setMaxLines(2);
        selectTxtView.setEllipsize(TextUtils.TruncateAt.END);
        lp3.addRule(RelativeLayout.CENTER_VERTICAL);
        selectTxtView.setText(R.string.bt_select_all);
        selectLayout.addView(selectTxtView, lp3);

        RelativeLayout.LayoutParams containerLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);

        // The row fills the fixed container the base view supplies.
        container.addView(selectLayout, containerLp);
    }
}
