/*
 * Shows a discussion's members as a table of avatar cells inside a rounded panel, followed by a
 * limit notice once there are 40 members. setDiscussionInfo stores the discussion, marks the grid
 * ready and calls rebuildGrid. rebuildGrid turns the members into item factories, appends a plus
 * cell while there is room and a minus cell for the owner, then lays them out in rows sized to the
 * screen. The constructor subscribes to discussion UI events and member join/leave bus events, and
 * release undoes these. hideDeleteButtons and showDeleteButtons let the listener classes toggle
 * delete mode.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.discussion.DiscussionEventHub;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BTDiscussionMemberGridView
    extends LinearLayout {

    /**
     * When state equals this value, rebuildGrid shows delete buttons on the newly built cells, so
     * delete mode survives a rebuild.
     */
    static int STATE_PENDING_SHOW = 1;
    static int STATE_READY = 2;
    /**
     * Static, so the value computed in rebuildGrid is shared by every grid instance.
     */
    private static int columnCount = 4;
    public static String ENTER_ACTION = "enter";
    public static String LEAVE_ACTION = "leave";
    /**
     * Starts at 0, which matches neither constant, until setDiscussionInfo sets it to STATE_READY.
     */
    int state;
    private Listener memberListener = new GridModeToggleListener(this);
    private MainThreadSubscriber groupEventListener = new DiscussionUpdateHandler(this);
    DiscussionHolder discussionInfo;
    private LinearLayout container;
    private TableLayout table;
    private TextView countNotice;
    /**
     * One factory per cell, in display order; both delete-button helpers walk this list and skip
     * any non-member cells.
     */
    List<MemberItemViewFactory> items;

    static void hideDeleteButtons(BTDiscussionMemberGridView view) {
        if (view.items != null) {
            for (MemberItemViewFactory item : view.items) {
                // Only member cells have delete buttons; the plus and minus cells are skipped.
                if (item instanceof BTDiscussionMemberBuddyItemHost) {
                    ((BTDiscussionMemberBuddyItemHost) item).hideDeleteButton();
                }
            }
        }
    }

    public BTDiscussionMemberGridView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        container = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerParams);
        container.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.rounded_panel_bg_white));
        DisplayUtil.init();
        int padding = DisplayUtil.dpToPx(5);
        DisplayUtil.init();
        int margin = DisplayUtil.dpToPx(10);
        // The top padding adds the 10dp margin to the 5dp padding, so the first row sits lower
        // than the side insets.
        container.setPadding(padding, margin + padding, padding, padding);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(container);
        table = new TableLayout(context);
        LinearLayout.LayoutParams tableParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(table, tableParams);
        items = new ArrayList<>();
        DiscussionEventHub.getInstance().getUiEvent().addListener(memberListener);
        EventBus2.getInstance().subscribe("grp_mem_join", groupEventListener);
        EventBus2.getInstance().subscribe("grp_mem_leave", groupEventListener);
        LinearLayout.LayoutParams countNoticeLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reuses the 5dp padding as a gap between the panel and the notice.
        countNoticeLayoutParams.setMargins(0, padding, 0, 0);
        countNotice = new TextView(context);
        countNotice.setPadding(margin, 0, margin, 0);
        countNotice.setText(ResourceHelper.getString(R.string.hud_group_size_limit_reached_asterisk));
        countNotice.setLayoutParams(countNoticeLayoutParams);
        countNotice.setTextColor(ResourceHelper.getColor(R.color.text_color_default));
        countNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F);
        addView(countNotice);
    }

    public final void release() {
        // After release, rebuildGrid must not run, because it reads table, countNotice and
        // discussionInfo.
        container = null;
        table = null;
        countNotice = null;
        discussionInfo = null;
        DiscussionEventHub.getInstance().getUiEvent().removeListener(memberListener);
        EventBus2.getInstance().unsubscribe("grp_mem_join", groupEventListener);
        EventBus2.getInstance().unsubscribe("grp_mem_leave", groupEventListener);
    }

    /**
     * Asks each member cell to show its delete button. A host skips this if its view is gone or it
     * belongs to the current user.
     */
    final void showDeleteButtons() {
        if (items == null)
            return;
        MemberItemViewFactory item;
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            item = (MemberItemViewFactory) iterator.next();
            if (!(item instanceof BTDiscussionMemberBuddyItemHost))
                continue;
            ((BTDiscussionMemberBuddyItemHost) item).showDeleteButton();
        }

    }

    public void setDiscussionInfo(DiscussionHolder discussion) {
        state = STATE_READY;
        discussionInfo = discussion;
        rebuildGrid();
    }

    /**
     * Needs discussionInfo to be set. It clears both the table and the item list first, so
     * repeated calls do not duplicate cells.
     */
    final void rebuildGrid() {
        table.removeAllViews();
        items.clear();

        // add members
        Collection<BBDiscussionMemberInfo> members = discussionInfo.getMembers();
        BBDiscussionMemberInfo item;
        for(Iterator iterator1 = members.iterator(); iterator1.hasNext();) {
            item = (BBDiscussionMemberInfo) iterator1.next();
            items.add(new BTDiscussionMemberBuddyItemHost(item.getMemberid(), discussionInfo.getDiscussionIdValue()));
        }

        // add plus view
        if(members.size() >= 40) {
            // At 40 or more members no plus cell is added, and the limit notice is shown instead.
            countNotice.setVisibility(VISIBLE);
        } else {
            BTDiscussionMemberPlusItemHost plusItem = new BTDiscussionMemberPlusItemHost(discussionInfo.getDiscussionIdValue());
            items.add(plusItem);
            countNotice.setVisibility(GONE);
        }

        // number of items that fit into one row
        int screenWidth = AppConfig.screenWidth;
        DisplayUtil.init();
        int totalWidth = screenWidth - (DisplayUtil.dpToPx(10) * 2);
        DisplayUtil.init();
        int contentWidth = totalWidth - (DisplayUtil.dpToPx(5) * 2);
        DisplayUtil.init();
        // Worked example with a 1080px-wide screen at 3px per dp: contentWidth is 1080 - 60 - 30 =
        // 990, and 990 / (165 + 10) gives 5 columns. The extra 10 is the raw-pixel right margin
        // given to each cell below.
        columnCount = contentWidth / (DisplayUtil.dpToPx(55) + 10);

        // add minus view if owner
        if (discussionInfo.isOwner())
            items.add(new BTDiscussionMemberMinusItemHost());
        // Ceiling division: 12 items in 5 columns give (11 / 5) + 1 = 3 rows. The minus cell is
        // added before this line, so it is counted.
        int rowCount = ((items.size() - 1) / columnCount) + 1;

        WindowManager wm = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        // This width comes from the default display, while columnCount was based on
        // AppConfig.screenWidth.
        int width = wm.getDefaultDisplay().getWidth();
        DisplayUtil.init();
        int rowWidth = width - (DisplayUtil.dpToPx(10) * 2) - (columnCount - 1) * 10;
        DisplayUtil.init();
        // Continuing the example with a 1080px display: rowWidth is 1080 - 60 - 40 = 980, and
        // itemWidth is (980 - 30) / 5 = 190.
        int itemWidth = (rowWidth - (DisplayUtil.dpToPx(5) * 2)) / columnCount;
        int index = 0;

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            TableRow row = new TableRow(getContext());
            int column = 0;
            // Fills a row until it holds columnCount cells or the items run out, so only the last
            // row can be short. index carries over from row to row.
            while (index < items.size() && column < columnCount) {
                TableRow.LayoutParams itemParams = new TableRow.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                if(column != columnCount)
                    itemParams.rightMargin = 10;
                // Each factory builds a fresh view here, which for member cells also replaces the
                // weak reference used for delete buttons.
                row.addView(items.get(index).createView(getContext()), itemParams);
                ++index;
                ++column;
            }
            TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowParams.gravity = Gravity.CENTER_HORIZONTAL;
            if(rowIndex != rowCount)
                rowParams.bottomMargin = 10;
            table.addView(row, rowParams);
        }

        // Re-applies delete mode to the new cells, because the old cells that showed buttons were
        // just discarded.
        if (state == STATE_PENDING_SHOW) {
            showDeleteButtons();
        }
    }
}
