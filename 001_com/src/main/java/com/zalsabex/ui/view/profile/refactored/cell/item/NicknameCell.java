/*
 * Nickname cell that builds its own single-line row view instead of the inherited one, filling the
 * label and value from the inherited fields. The icon is skipped when mIconResId is -1.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineItemView;
import com.veltenex.ui.control.profile.cell.item.SingleLineCellItem;

public final class NicknameCell extends SingleLineCellItem
{
    public NicknameCell(int value)
    {
        super(R.string.label_nickname);
    }

    @Override
    public final View getItemView(Context context)
    {
        BBProfileSingleLineItemView view = new BBProfileSingleLineItemView(context);
        if (mIconResId != -1)
        {
            view.setIcon(mIconResId);
        }
        view.setLabel(mLabelResId);
        view.setValue(mStringValue);
        return view;
    }
}
