/*
 * A single-line profile row with a label, a value text and an avatar, inflated from its own
 * layout. setLabel, setValue and setAvatarId write directly into the views found in onCreate, so
 * onCreate must have run first.
 */
package com.zalsabex.bars.ui.profile.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineItemView;
import com.veltenex.util.ResourceHelper;

public class BTBarProfileOwnerView extends BBProfileSingleLineItemView
{
    private TextView mLabelView;
    private TextView mValueView;
    private BBAvatarControl2 mAvatarView;

    public BTBarProfileOwnerView(Context context)
    {
        super(context);
    }

    @Override
    protected void onCreate(Context context)
    {
        LayoutParams params = this.initLayoutParams();

        View footerView = inflate(context, R.layout.bt_bar_profile_owner_item_view, null);

        addView(footerView, params);

        mLabelView = (TextView)findViewById(R.id.label);
        mValueView = (TextView)findViewById(R.id.value);
        this.mAvatarView = (BBAvatarControl2)findViewById(R.id.avatar_control);
    }

    @Override
    public void setValue(String value)
    {
        mValueView.setText(value);
    }

    @Override
    public void setLabel(int resId)
    {
        // Takes a string resource id and resolves it through ResourceHelper before showing it.
        mLabelView.setText(ResourceHelper.getString(resId));
    }

    public void setAvatarId(long avatarId)
    {
        this.mAvatarView.setAvatarId(avatarId);
    }
}
