/*
 * One row of the circle picker, wrapping a circle record. createUI inflates the row layout and
 * caches its children in a CircleItemHolder tag. onBindData sets the label and checkbox, wires the
 * detail and check listeners, and loads the member ids that MemberDataSource turns into avatars.
 * context, memberIds and memberParams are read by MemberDataSource, so they are set before the
 * member strip is populated.
 */
package com.zalsabex.ui.view.buzz.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.dailylife.CircleCache;
import com.veltenex.ui.base.BaseItem;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.ListDataSource;
import com.veltenex.util.DimensionConstants;

import java.util.List;

public final class CircleListItem extends BaseItem<BBDailyCircleInfo> {
    /**
     * Set in createUI and again on every bind. MemberDataSource uses it to build avatar views.
     */
    Context context;
    /**
     * Loaded from the circle cache on each bind. MemberDataSource reads its size and entries.
     */
    List<Integer> memberIds;
    /**
     * Holds the selection state. Keeping it here rather than in the view lets it survive row
     * reuse, and getSelectedCircleIds reads it.
     */
    public boolean checked = false;
    private ListDataSource memberAdapter;
    LinearLayout.LayoutParams memberParams;
    
    public CircleListItem() {
        super();
        // Each member avatar is a square with a side of three times sizeTen.
        this.memberParams = new LinearLayout.LayoutParams(3 * DimensionConstants.sizeTen, 3 * DimensionConstants.sizeTen);
        this.memberAdapter = new MemberDataSource(this);
    }
    
    @Override
    protected final int _getViewResId() {
        return R.layout.bt_buzz_choose_circle_item_view;
    }
    
    @Override
    public final View createUI(final Context context) {
        final View createUI = super.createUI(context);
        this.context = context;
        final CircleItemHolder view = new CircleItemHolder();
        view.nameView = (TextView)createUI.findViewById(R.id.circle_name);
        view.checkBox = (CheckBox)createUI.findViewById(R.id.checkbox);
        view.memberList = (BBNoScrollListView)createUI.findViewById(R.id.circle_members);
        view.memberList.setAdapter(this.memberAdapter);
        view.detailView = createUI.findViewById(R.id.circle_detail);
        createUI.setTag((Object)view);
        return createUI;
    }
    
    @Override
    public final void onBindData(final View view) {
        final BBDailyCircleInfo bbDailyCircleInfo = this.getData();
        final CircleItemHolder circleItemHolder = (CircleItemHolder)view.getTag();
        // The label is the circle name followed by its user count, for example "Family (4)".
        circleItemHolder.nameView.setText(bbDailyCircleInfo.getCircleName() + " (" + CircleCache.getInstance().countCircleUsers(bbDailyCircleInfo.getCircleId()) + ")");
        // The old listener is detached first, because on a reused view it still points at the
        // previous item, and setChecked would overwrite that item's flag.
        circleItemHolder.checkBox.setOnCheckedChangeListener(null);
        circleItemHolder.checkBox.setChecked(this.checked);
        circleItemHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this));
        circleItemHolder.detailView.setOnClickListener(new CircleDetailClickListener(this));
        this.memberIds = CircleCache.getInstance().getUserIds(bbDailyCircleInfo.getCircleId());
        this.context = view.getContext();
        // The adapter is reattached and repopulated after memberIds is set, so the avatars match
        // this circle.
        circleItemHolder.memberList.setAdapter(this.memberAdapter);
        circleItemHolder.memberList.populateViews();
        // A circle with no members hides the avatar strip completely.
        if (this.memberIds.size() > 0) {
            circleItemHolder.memberList.setVisibility(View.VISIBLE);
        }
        else {
            circleItemHolder.memberList.setVisibility(View.GONE);
        }
    }
}
