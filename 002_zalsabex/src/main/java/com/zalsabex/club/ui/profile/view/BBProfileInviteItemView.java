/*
 * Fixed-height profile row that inflates the invite layout into itself.
 */
package com.zalsabex.club.ui.profile.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.zalsabex.club.R;
import com.veltenex.util.DimenValues;
import com.veltenex.ui.control.profile.cell.view.BBProfileBaseItemView;

public class BBProfileInviteItemView extends BBProfileBaseItemView {

    public BBProfileInviteItemView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Context context) {
        addView(inflate(context, R.layout.bb_profile_invite_item, null), initLayoutParams());
    }

    /**
     * The height is six times the large margin, and the bottom margin is the tiny one, which
     * leaves a small gap under the row. The method is protected so subclasses can change this
     * sizing.
     */
    protected RelativeLayout.LayoutParams initLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DimenValues.MARGIN_LARGE * 6);
        layoutParams.setMargins(0, 0, 0, DimenValues.MARGIN_TINY);
        return layoutParams;
    }
}
