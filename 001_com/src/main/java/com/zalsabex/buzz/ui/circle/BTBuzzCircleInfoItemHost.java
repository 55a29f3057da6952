/*
 * One row of the circle chooser, showing a circle's name with its user count, a checkbox, a detail
 * button and a strip of member avatars. createUI inflates the row and stores its child views in a
 * UIHolder kept as the view's tag, and onBindData fills them from the bound BBBuzzCircleInfo. The
 * checked state lives in the public isChecked field. The owning section, the checkbox listener and
 * toggleSelection all write it, and the list host reads it to collect the selection. The avatar
 * strip draws from memberIds through the inner ListDataSource.
 */
package com.zalsabex.buzz.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.veltenex.helper.DimenUtil;
import com.veltenex.data.chat.Router;
import com.veltenex.ui.base.BaseViewHost;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.BBUserAvatarMiniControl;
import com.veltenex.ui.control.ListDataSource;

import java.util.List;

public class BTBuzzCircleInfoItemHost extends BaseViewHost<BBBuzzCircleInfo> {
    /**
     * The source of selection; the checkbox only mirrors this value on each bind.
     */
    public boolean isChecked = false;
    Context mContext;
    /**
     * One params object sized three units square, shared by every avatar this row creates.
     */
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtil.unitSize * 3, DimenUtil.unitSize * 3);

    /**
     * Loaded in onBindData, so it is null until the first bind; the avatar adapter reads it.
     */
    List<Integer> memberIds;

    @Override
    protected int _getViewResId() {
        return R.layout.bt_buzz_choose_circle_item_view;
    }

    @Override
    public View createUI(Context context) {
        View ui = super.createUI(context);
        // Kept so the member adapter can build avatar controls with this context.
        this.mContext = context;
        BTBuzzCircleInfoItemHost.UIHolder uiHolder = new BTBuzzCircleInfoItemHost.UIHolder();
        uiHolder.circleName = (TextView) ui.findViewById(R.id.circle_name);
        uiHolder.checkBox = (CheckBox) ui.findViewById(R.id.checkbox);
        uiHolder.members = (BBNoScrollListView) ui.findViewById(R.id.circle_members);
        // The strip's adapter reads this host's current memberIds whenever it is asked for rows.
        uiHolder.members.setAdapter(m_adapter);
        uiHolder.detailBtn = ui.findViewById(R.id.circle_detail);
        ui.setTag(uiHolder);
        return ui;
    }

    @Override
    public void onBindData(View ui) {
        final BBBuzzCircleInfo circle = getData();
        UIHolder uiHolder = (UIHolder) ui.getTag();

        // For example, a circle named Family with 4 users shows "Family (4)"; the count comes from
        // the manager, not from memberIds.
        uiHolder.circleName.setText(circle.getCircleName() + " (" +
                BBBuzzCircleManager.getInstance().getUserCount(circle.getCircleId()) + ")");

        // The old listener is removed first, so setChecked below cannot fire it and write a value
        // back into isChecked.
        uiHolder.checkBox.setOnCheckedChangeListener(null);
        uiHolder.checkBox.setChecked(isChecked);

        uiHolder.checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BTBuzzCircleInfoItemHost.this.isChecked = isChecked;
            }

        });

        uiHolder.detailBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // getData() runs at click time, so the id is that of the circle bound to this host
                // when it is tapped.
                intent.putExtra("cid", getData().getCircleId());
                Router.getInstance().dispatchIntent("BTBuzzCircleInfoActivity", intent, v.getContext());
            }

        });

        // Must be set before populateViews, which asks m_adapter for the count and the avatar
        // views.
        memberIds = BBBuzzCircleManager.getInstance().getUserIds(circle.getCircleId());

        uiHolder.members.populateViews();

        // A circle with no members gets no avatar strip.
        if (memberIds.size() > 0) {
            uiHolder.members.setVisibility(View.VISIBLE);
        } else {
            uiHolder.members.setVisibility(View.GONE);
        }
    }

    private ListDataSource m_adapter = new ListDataSource() {

        @Override
        public int getCount() {
            return memberIds.size();
        }

        @Override
        public View getView(int pos) {
            // A new avatar control is built on every call; none are reused.
            BBUserAvatarMiniControl member = new BBUserAvatarMiniControl(mContext);
            member.setUserId(memberIds.get(pos));
            member.setLayoutParams(params);
            return member;
        }

    };

    public void toggleSelection() {
        this.isChecked =  !this.isChecked;
    }

    /**
     * The views of one row, kept in the row's tag by createUI.
     */
    static class UIHolder {
        TextView circleName;
        CheckBox checkBox;
        BBNoScrollListView members;
        View detailBtn;
    }

}
