/*
 * Holds the widgets of one relate row, looked up once when the row view is bound, plus an integer
 * state.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.ViewBinder;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.util.BTButtonTextView;
import com.veltenex.ui.util.BTButtonView;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public final class RelateViewHolder extends ViewBinder {
    public TextView nameView;
    public TextView messageView;
    public TextView sourceView;
    public BBAvatarControl2 avatarView;
    public BTButtonView acceptButton;
    public BTButtonView declineButton;
    public BTButtonTextView actionTextButton;
    public int state;

    @Override
    protected final void onBindView(View view) {
        nameView = (TextView) view.findViewById(R.id.buddyitem_name);
        messageView = (TextView) view.findViewById(R.id.buddyitem_message);
        sourceView = (TextView) view.findViewById(R.id.buddyitem_source);
        // The source label is capped at the screen width minus 26 × sizeTen. For example, a 1080
        // px screen with sizeTen 10 gives 1080 − 260 = 820 px.
        int maxTextWidth = ResourceHelper.getScreenWidth() - DimensionConstants.sizeTen * 26;
        sourceView.setMaxWidth(maxTextWidth);
        avatarView = (BBAvatarControl2) view.findViewById(R.id.buddyitem_avatar);
        acceptButton = (BTButtonView) view.findViewById(R.id.action_btn);
        declineButton = (BTButtonView) view.findViewById(R.id.action_btn_decline);
        actionTextButton = (BTButtonTextView) view.findViewById(R.id.action_text_btn);
        // Resets on every bind, so a holder starts from state 0 each time it is bound.
        state = 0;
    }
}
