/*
 * Profile row for a user's mobile number, with all lookups done once in the constructor. It
 * fetches the mobile account, formats it as an international number and, if a contact name is
 * stored for the raw account name, puts that name before the number. getItemView shows the
 * prepared text, and a click on the row opens the dialer with the formatted number.
 */
package com.zalsabex.ui.view.profile.refactored.cell.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.imageloader.buddy.BuddyUtil;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;
import com.veltenex.ui.control.profile.cell.view.BBProfileSingleLineItemView;

public final class MobileCell extends ProfileCellItem implements View.OnClickListener
{
    private final int userId;

    private String mobileNumber;
    private String displayValue;

    public MobileCell(int userId)
    {
        super(1);
        this.userId = userId;

        BuddyUtil.getInstance();
        BBAccountInfo mobileInfo = BuddyUtil.getAccountInfo(this.userId, BBAccountInfo.ACCOUNT_TYPE_MOBILE.intValue());

        // Without a mobile account, both strings stay null and hasValue reports false.
        if (mobileInfo != null)
        {
            mobileNumber = "+" + mobileInfo.getAccountName();
            mobileNumber = PhoneNumberHelper.formatInternational(mobileNumber);

            UserDatabase.getInstance();
            String name = UserDatabase.getContactName(mobileInfo.getAccountName());

            if (!TextUtils.isEmpty(name))
            {
                final int MAX_NAME_DISPLAY_LIMIT = 12;
                // Longer names are cut to twelve characters and get an ellipsis. For example, a
                // 15-letter name shows as its first 12 letters plus "..." followed by a space and
                // the number.
                if (name.length() > MAX_NAME_DISPLAY_LIMIT)
                {
                    name = name.substring(0, MAX_NAME_DISPLAY_LIMIT) + "...";
                }

                displayValue = String.format("%s %s", name, mobileNumber);
            }
            else
            {
                displayValue = mobileNumber;
            }
        }
    }

    public final boolean hasValue()
    {
        return displayValue != null;
    }

    @Override
    protected final View getItemView(Context context)
    {
        BBProfileSingleLineItemView view = new BBProfileSingleLineItemView(context);
        view.setIcon(R.drawable.mobile_icon);
        view.setLabel(R.string.label_mobile);
        view.setValue(displayValue);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View view)
    {
        Context context = view.getContext();
        // The dial intent starts only when the view's context is an Activity; otherwise the click
        // is ignored.
        if (context instanceof Activity)
        {
            ((Activity) context).startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNumber)));
        }
    }
}
