/*
 * Supplies the strip of chosen avatars for the default picker. The count comes from the view's
 * buddies list, and each position becomes an avatar whose tap removes that entry through
 * BuddyClickListener.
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

final class BuddyAdapter implements ListDataSource
{
    final BTBuddyMSelectionBaseActionView view;

    BuddyAdapter(BTBuddyMSelectionBaseActionView view)
    {
        this.view = view;
    }

    @Override
    public final int getCount()
    {
        AppLog.d("count changed");
        // getCount also keeps the placeholder and confirm button in step. With 0 buddies it shows
        // the placeholder and a disabled bt_ok(0); with 4 buddies it hides the placeholder and
        // shows an enabled bt_ok(4). This label shows no maximum.
        if (view.buddies.size() == 0) {
            view.placeholderView.setVisibility(View.VISIBLE);
            view.confirmButton.setText(ResourceHelper.getString(R.string.bt_ok) + "(0)");
            view.confirmButton.setEnabled(false);
        }
        else
        {
            view.confirmButton.setText(ResourceHelper.getString(R.string.bt_ok) + "(" + view.buddies.size() + ")");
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
        // The avatar comes from the model's selected id at the same position, so the two lists are
        // expected to line up.
        Integer id = view.buddyModel.getSelectedIds().get(position);
        UserInfoManager uManager = UserInfoManager.getInstance();
        user.setAvatarId(uManager.getUserInfo(id).getAvatar());
        user.setOnClickListener(new BuddyClickListener(this, position, id));
        return user;
    }
}
