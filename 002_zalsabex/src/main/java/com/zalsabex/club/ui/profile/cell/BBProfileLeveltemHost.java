/*
 * Builds a club-level row whose label and text come from the constructor; an optional value icon
 * and editability come from setters. Call the setters before getItemView, because each call copies
 * the current fields into a fresh view. An editable row fires a PROFILE_TEXT_EDIT notification on
 * click; otherwise any click listener is cleared.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.profile.view.BBProfileLevelItemView;
import com.veltenex.protocol.notify.NotificationHelper;
import com.veltenex.ui.control.profile.cell.item.SingleLineCellItem;

public class BBProfileLeveltemHost extends SingleLineCellItem
{
    /**
     * -1 means no icon was chosen, and getItemView then leaves the view's value icon as it is.
     */
    protected int mValueResId = -1;
    private boolean mIsEditable;

    static final int LABEL_RES = R.string.label_club_level;

    public BBProfileLeveltemHost(int labelResId, String stringValue)
    {
        super(labelResId, stringValue);
    }

    public void setEditable(boolean isEditable)
    {
        mIsEditable = isEditable;
    }

    public void setValueResid(int valueResId)
    {
        mValueResId = valueResId;
    }

    @NonNull
    public View getItemView(Context context)
    {
        BBProfileLevelItemView view = new BBProfileLevelItemView(context);
        if (mValueResId != -1)
        {
            view.setValueIcon(mValueResId);
        }
        view.setLabel(mLabelResId);
        view.setValue(mStringValue);
        view.setEditable(mIsEditable);
        if (mIsEditable)
        {
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The pair always carries the club-level label resource with null, not
                    // mLabelResId, so whoever handles the notification sees it as the level field.
                    NotificationHelper.fire("PROFILE_TEXT_EDIT", new Pair(LABEL_RES, null));
                }
            });
        }
        else
        {
            // Clearing the listener stops a read-only row from reacting to taps.
            view.setOnClickListener(null);
        }
        return view;
    }

}
