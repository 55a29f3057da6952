/*
 * Supplies the strip of chosen avatars for the admin picker. The count comes from the view's
 * buddies list, and each position becomes an avatar whose tap removes that entry. Unlike the
 * default adapter, the confirm label shows the count against the view's maximum.
 */
package com.zalsabex.ui.view.buddy.mselection;

import android.view.View;
import android.view.ViewGroup;

import com.zalsabex.app.mm.R;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BBAvatarControl;
import com.veltenex.ui.control.ListDataSource;
import com.veltenex.util.AppLog;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

final class AdminBuddyAdapter implements ListDataSource
{
    final BTAdminMSelectionActionView view;

    AdminBuddyAdapter(BTAdminMSelectionActionView view)
    {
        this.view = view;
    }

    @Override
    public final int getCount()
    {
        AppLog.d("count changed");
        // Besides returning the size, each call updates the placeholder and confirm button, so
        // they follow every refresh of the strip. Example: 3 buddies with a maximum of 10 shows
        // the bt_ok text plus (3/10), enabled; 11 shows (11/10), disabled. With no maximum set,
        // the denominator prints Integer.MAX_VALUE.
        if (view.buddies.size() < 0 || view.buddies.size() > view.getMaxSelectionNumber()) {
            view.placeholderView.setVisibility(View.VISIBLE);
            view.confirmButton.setText(ResourceHelper.getString(R.string.bt_ok) + "(" + view.buddies.size() + "/" + view.getMaxSelectionNumber() + ")");
            view.confirmButton.setEnabled(false);
        }
        else
        {
            view.confirmButton.setText(ResourceHelper.getString(R.string.bt_ok) + "(" + view.buddies.size() + "/" + view.getMaxSelectionNumber() +")");
            view.placeholderView.setVisibility(View.INVISIBLE);
            view.confirmButton.setEnabled(true);
        }
        return view.buddies.size();
    }

    @Override
    public final View getView(int position)
    {
        BBAvatarControl user = new BBAvatarControl(view.getContext());
        user.setLayoutParams(new ViewGroup.LayoutParams(BTBuddyMSelectionBaseActionView.avatarSize,BTBuddyMSelectionBaseActionView.avatarSize));
        user.setPadding(DimensionConstants.sizeFive + DimensionConstants.sizeTwo, 0, 0, 0);
        // The avatar id is read from the model's selected ids at the same position, so that list
        // must line up with view.buddies.
        Integer id = view.buddyModel.getSelectedIds().get(position);
        UserInfoManager uManager = UserInfoManager.getInstance();
        user.setAvatarId(uManager.getUserInfo(id).getAvatar());
        user.setOnClickListener(new AdminBuddyClickListener(this, position, id));
        return user;
    }
}
