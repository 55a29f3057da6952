/*
 * Supplies and binds the selectable buddy row, view type 1. onBindData tags the recycled cell with
 * this item and fills it from cached buddy data; when that data's version is not valid, it
 * requests fresh info and keeps a weak reference to the cell for AvatarRefreshTask. The checked
 * state comes from the selected flag the host sets.
 */
package com.zalsabex.ui.view.buddy.mselection.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buddy.selection.item.BaseSelectCell;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.media.UserInfoManager;

import java.lang.ref.WeakReference;

public class SelectableBuddyItem extends BaseSelectCell {

	@Override
	public boolean isRightView(View v) {
		return v instanceof SelectableBuddyCell;
	}

	@Override
	public View createUI(Context ctx) {
		return new SelectableBuddyCell(this, ctx);
	}

	@Override
	public int getItemViewType() {
		return 1;
	}
	WeakReference<SelectableBuddyCell> cellRef;
	
	@Override
	public void onBindData(View v) {
		final SelectableBuddyCell cell = (SelectableBuddyCell) v;

		BBBuddyIdInfo buddyInfo = ((BuddyItem) getData()).getBuddyInfo();
		Object previousItem = v.getTag(R.id.TAG_CREATE_DISCUSSION);
		if (previousItem instanceof SelectableBuddyItem && previousItem != this
				&& ((SelectableBuddyItem) previousItem).cellRef != null
				&& ((SelectableBuddyItem) previousItem).cellRef.get() == cell) {
			// The item that was bound to this recycled cell must no longer update it; a later
			// binding of that item to another cell keeps its own reference.
			((SelectableBuddyItem) previousItem).cellRef.clear();
		}
		// CheckedChangeListener finds the item for a checkbox change through this tag.
		v.setTag(R.id.TAG_CREATE_DISCUSSION, this);
		cell.nameLabel.setText(buddyInfo.getDisplayName());
		cell.avatarView.setAvatarId(buddyInfo.getUserInfo().getAvatar());
		String signature = buddyInfo.getUserInfo().getSignature();
		if (TextUtils.isEmpty(signature)) {
            cell.signatureLabel.setVisibility(View.GONE);
        } else {
            cell.signatureLabel.setVisibility(View.VISIBLE);
            cell.signatureLabel.setText(signature);
        }

		// A pending refresh for this item's earlier cell must not touch that cell any more.
		if (cellRef != null) {
			cellRef.clear();
		}

		if (!buddyInfo.isValidVersion()) {
			cellRef = new WeakReference<SelectableBuddyCell>(cell);
			UserInfoManager.getInstance().requestUserInfo(buddyInfo.getUserId(), new AvatarRefreshTask(this));
		}

		// cell.selected is set first so setChecked below triggers no selection update.
		cell.selected = selected;
		cell.setChecked(selected);
	}

	/**
	 * Set true by the host when the id is in selectedIds, and updated by CheckedChangeListener.
	 */
	private boolean selected = false;

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
	
}
