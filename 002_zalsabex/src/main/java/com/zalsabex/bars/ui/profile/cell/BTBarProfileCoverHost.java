/*
 * Provides a profile cell whose item view combines the bar's cover and avatar, seeded with the
 * profile state given at construction and an editable flag that starts false.
 */
package com.zalsabex.bars.ui.profile.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.ui.profile.BTBarProfileView;
import com.zalsabex.bars.ui.profile.view.BTBarCoverAndAvatarView;
import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;

public class BTBarProfileCoverHost extends ProfileCellItem {
    private boolean editable;
    private BTBarProfileView.State state;

    public BTBarProfileCoverHost(BTBarProfileView.State state) {
        super(0);
        this.state = state;
    }

    @Override
    public View getItemView(Context context) {
        // Each call builds a new view and copies the current flag and state into it, so
        // setEditable affects only views created after it is called.
        BTBarCoverAndAvatarView barCoverAndAvatarView =
                new BTBarCoverAndAvatarView(context);
        barCoverAndAvatarView.setEditable(editable);
        barCoverAndAvatarView.setState(state);
        return barCoverAndAvatarView;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
