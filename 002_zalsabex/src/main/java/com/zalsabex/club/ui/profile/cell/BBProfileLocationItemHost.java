/*
 * Builds a location row showing a fixed location label and the name given at construction. Call
 * setEditable before getItemView, which copies the flag into each new view. An editable row fires
 * a PROFILE_TEXT_EDIT notification whose pair holds the location label resource and null, so a
 * listener can tell which field to edit.
 */
package com.zalsabex.club.ui.profile.cell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;

import com.zalsabex.club.ui.profile.view.BBProfileLocationItemView;
import com.veltenex.protocol.notify.NotificationHelper;
import com.veltenex.ui.control.profile.cell.item.SingleLineCellItem;

public class BBProfileLocationItemHost extends SingleLineCellItem
{
    static final int LABEL_RES = com.zalsabex.club.R.string.label_location;

    private final String mLocationName;
    private boolean mIsEditable;

    public BBProfileLocationItemHost(String locationName)
    {
        // The same label resource goes to the base class and is also set directly on the view in
        // getItemView.
        super(LABEL_RES);
        mLocationName = locationName;
    }

    public void setEditable(boolean isEditable)
    {
        mIsEditable = isEditable;
    }

    @NonNull
    public View getItemView(Context context)
    {
        BBProfileLocationItemView view = new BBProfileLocationItemView(context);
        view.setLabel(LABEL_RES);
        view.setValue(mLocationName);
        view.setEditable(mIsEditable);
        if (mIsEditable)
        {
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    NotificationHelper.fire("PROFILE_TEXT_EDIT", new Pair(LABEL_RES, null));
                }
            });
        }
        else
        {
            // A non-editable row gets no listener, so taps do nothing.
            view.setOnClickListener(null);
        }
        return view;
    }

}
