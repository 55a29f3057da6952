package com.zalsabex.ui.view.chat.discussion.members;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.util.ResourceHelper;

public final class BTDiscussionMemberPlusItemHost
    extends MemberItemViewFactory {
    public static class BTDiscussionMemberAddItemView extends RelativeLayout {
        private Button button;
        final BTDiscussionMemberPlusItemHost host;
        /**
         * Taken from the factory's discussionId when createView builds this view.
         */
        long discussionId;

        public BTDiscussionMemberAddItemView(final BTDiscussionMemberPlusItemHost host1, final Context context, long _discussionId) {
            super(context);
            host = host1;
            discussionId = _discussionId;
            button = new Button(context);
            button.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.chat_settings_add_btn));
            button.setText(R.string.bt_add);
            button.setPadding(0, 0, 0, 0);
            DisplayUtil.init();
            int btnSize = DisplayUtil.dpToPx(55);
            LayoutParams btnParams = new LayoutParams(btnSize, btnSize);
            btnParams.addRule(CENTER_IN_PARENT);
            addView(button, btnParams);
            // The listener gets the cell view, through which both host and discussionId are
            // reachable.
            button.setOnClickListener(new PlusItemClickListener(this));
        }
    }

    private long discussionId;

    public BTDiscussionMemberPlusItemHost(long _discussionId) {
        discussionId = _discussionId;
    }

    @Override
    public final View createView(Context context) {
        return new BTDiscussionMemberAddItemView(this, context, discussionId);
    }
}
