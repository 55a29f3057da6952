/*
 * Lays out the bar's cover control and avatar from one inflated layout, and passes the profile
 * state and editable flag to both.
 */
package com.zalsabex.bars.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.profile.BTBarProfileView;
import com.zalsabex.bars.ui.widgets.BTBarAvatarView;
import com.zalsabex.bars.ui.widgets.BTBarCoverControl;

public class BTBarCoverAndAvatarView extends LinearLayout {
    private BTBarAvatarView avatarView;
    private BTBarCoverControl coverControl;

    public BTBarCoverAndAvatarView(Context context) {
        this(context, null);
    }

    public BTBarCoverAndAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating into this view attaches the children first, so the lookups below can find
        // them; a child of another type under either id makes its cast throw.
        inflate(context, R.layout.bt_bar_cover, this);
        avatarView = (BTBarAvatarView) findViewById(R.id.bar_avatar);
        coverControl = (BTBarCoverControl) findViewById(R.id.bar_cover);
    }

    public void setState(BTBarProfileView.State state) {
        avatarView.setState(state);
        coverControl.setState(state);
    }

    public void setEditable(boolean editable) {
        coverControl.setEditable(editable);
        avatarView.setEditable(editable);
    }

    /**
     * Only the cover control is told the view is shown; the avatar gets no such call.
     */
    public void onShowView() {
        coverControl.onShowView();
    }
}
