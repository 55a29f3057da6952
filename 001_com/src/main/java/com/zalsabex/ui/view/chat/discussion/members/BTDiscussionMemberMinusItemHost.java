/*
 * Factory for the grid's remove cell. Each createView call builds a RelativeLayout holding a
 * centred 55dp button with the delete label. Clicks on the button go to MinusItemClickListener,
 * which is given the cell view.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.util.ResourceHelper;

public final class BTDiscussionMemberMinusItemHost
    extends MemberItemViewFactory {
    public static class BTDiscussionMemberMinusItemView extends RelativeLayout {
        private Button button;
        /**
         * Keeps the factory that created this cell, reachable from the click listener through the
         * view.
         */
        final BTDiscussionMemberMinusItemHost host;

        public BTDiscussionMemberMinusItemView(BTDiscussionMemberMinusItemHost host, final Context context) {
            super(context);
            this.host = host;

            button = new Button(context);
            // Zero padding lets the label use the whole 55dp square.
            button.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.chat_settings_remove_btn));
            button.setText(R.string.bt_delete);
            button.setPadding(0, 0, 0, 0);
            DisplayUtil.init();
            int btnSize = DisplayUtil.dpToPx(55);
            LayoutParams btnParams = new LayoutParams(btnSize, btnSize);
            // 55dp matches the avatar size so the cells line up.
            btnParams.addRule(CENTER_IN_PARENT);
            addView(button, btnParams);
            button.setOnClickListener(new MinusItemClickListener(this));
        }
    }

    public BTDiscussionMemberMinusItemHost() {
    }

    @Override
    public final View createView(Context context) {
        return new BTDiscussionMemberMinusItemView(this, context);
    }
}
