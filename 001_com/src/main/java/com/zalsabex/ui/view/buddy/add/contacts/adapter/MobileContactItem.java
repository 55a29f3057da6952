/*
 * One phone or Facebook contact row. Binding looks up an account by the contact's number and the
 * chosen account type, then checks whether that account is already a buddy. These two facts pick
 * both the status text and the view type the click handler switches on: 2 for a buddy, 1 for no
 * account, and 0 for a known account that is not a buddy. setAccountType must be called before
 * setData, because the type is read only during binding.
 */
package com.zalsabex.ui.view.buddy.add.contacts.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.imageloader.buddy.BuddyRequestLimiter;
import com.veltenex.imageloader.buddy.BuddyUtil;
import com.veltenex.util.ResourceHelper;

/**
 * presentation bean of mobile contact item
 */
public final class MobileContactItem extends ContactItem {
    private BBAccountInfo accountInfo;
    private boolean registered = false;
    public boolean canInvite = false;

    @Override
    public final void setData(BBLocalContactInfo data) {
        bindContact(data);
    }

    @Override
    protected final int _getViewResId() {
        return R.layout.bt_buddy_mobile_contact;
    }

    @Override
    public final int getItemViewType() {
        return 0;
    }

    /**
     * Defaults to mobile. setAccountType maps 0 to mobile and 1 to Facebook, and leaves the type
     * unchanged for any other value.
     */
    private int accountType = BBAccountInfo.ACCOUNT_TYPE_MOBILE;
    public final void setAccountType(int type){
        if (type == 0) {
            accountType = BBAccountInfo.ACCOUNT_TYPE_MOBILE;
        }
        if (type == 1) {
            accountType = BBAccountInfo.ACCOUNT_TYPE_FB;
        }
    }
    @Override
    public final int getUserId() {
        // Gives -1 when no account matched the number, which the click handler's userId > 0 check
        // then skips.
        if (accountInfo != null)
            return accountInfo.getUserId();
        else
            return -1;
    }

    @Override
    public final View createUI(Context context) {
        View view = super.createUI(context);
        MobileContactViewHolder viewHolder = new MobileContactViewHolder(this);
        viewHolder.nameView = (TextView) view.findViewById(R.id.username);
        viewHolder.statusView = (TextView) view.findViewById(R.id.status);
        view.setTag(viewHolder);
        return view;
    }

    public final void bindContact(BBLocalContactInfo contact) {
        super.setData(contact);
        final String number = contact.getNumber();
        accountInfo = BuddyUtil.getInstance().getAccountInfo(number, accountType);
        if( accountInfo != null) {
            registered = BuddyCache.getInstance().isBuddy(accountInfo.getUserId());
        }

        // canInvite is set only for a known account that is not yet a buddy, the view type 0 case.
        if (!registered && accountInfo != null) {
            canInvite = true;
        }
    }

    @Override
    public final int getViewType() {
        // Example: user 42 found and a buddy gives 2; no account found gives 1; user 42 found but
        // not a buddy gives 0.
        return registered ? 2 : (accountInfo == null ? 1 : 0);
    }

    @Override
    public final boolean isRightView(View view) {
        return true;
    }

    @Override
    public final void onReuse(View view) {
        super.onReuse(view);
        final MobileContactViewHolder viewHolder = (MobileContactViewHolder) view.getTag();
        // Clears the old status so a recycled row does not keep the previous contact's status
        // until onBindData runs.
        viewHolder.statusView.setText("");
    }

    @Override
    public final void onBindData(View view) {
        final MobileContactViewHolder viewHolder = (MobileContactViewHolder) view.getTag();
        BBLocalContactInfo contactInfo = getContactInfo();
        viewHolder.nameView.setText(contactInfo.getDisplayname());

        if (registered) {
            viewHolder.statusView.setText(R.string.bt_added);
            viewHolder.statusView.setTextColor(ResourceHelper.getColor(R.color.text_buddy_special));
        } else if (accountInfo == null) {
            viewHolder.statusView.setText(R.string.bt_invite);
            viewHolder.statusView.setTextColor(ResourceHelper.getColor(R.color.text_color_default));
        } else {
            // For a known non-buddy, the request limiter decides between offering to add the
            // contact and showing that a request was already sent.
            if (BuddyRequestLimiter.getInstance().isAllowed(accountInfo.getUserId())) {
                viewHolder.statusView.setText(R.string.label_recommend_for_add);
                viewHolder.statusView.setTextColor(ResourceHelper.getColor(R.color.text_highlight));
            } else {
                viewHolder.statusView.setText(R.string.label_contacts_requested);
                viewHolder.statusView.setTextColor(ResourceHelper.getColor(R.color.text_buddy_special));
            }
        }
    }
}
