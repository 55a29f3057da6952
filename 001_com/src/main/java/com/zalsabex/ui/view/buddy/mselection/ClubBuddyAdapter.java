/*
 * Supplies the strip of chosen avatars for the club picker. The count comes from the view's
 * buddies list, and each position becomes an avatar whose tap removes that entry through
 * ClubBuddyClickListener.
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

final class ClubBuddyAdapter implements ListDataSource
{
    final BTAClubBuddyMSelectionActionView view;

    ClubBuddyAdapter(BTAClubBuddyMSelectionActionView view)
    {
        this.view = view;
    }

    @Override
    public final int getCount()
    {
        AppLog.d("count changed");
        // getCount also sets the confirm label to the count over the maximum and toggles the
        // placeholder. For example, 3 of 10 shows bt_ok(3/10), enabled; 11 of 10 shows
        // bt_ok(11/10), disabled, with the placeholder visible.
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
        user.setLayoutParams(new ViewGroup.LayoutParams(BTBuddyMSelectionBaseActionView.avatarSize, BTBuddyMSelectionBaseActionView.avatarSize));
        user.setPadding(DimensionConstants.sizeFive + DimensionConstants.sizeTwo, 0, 0, 0);
        // The avatar id is taken from the model's selected ids at the same position as
        // view.buddies.
        Integer id = view.buddyModel.getSelectedIds().get(position);
        UserInfoManager uManager = UserInfoManager.getInstance();
        user.setAvatarId(uManager.getUserInfo(id).getAvatar());
        user.setOnClickListener(new ClubBuddyClickListener(this, position, id));
        return user;
    }
}
