/*
 * Builds the popup shown after joining a bar. It fills the avatar and cover from the given ids and
 * shows a localized welcome message with the bar name inserted in bold.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.veltenex.helper.ResourceUtil;
import com.veltenex.ui.control.BasePopup;

public class BTBarJoinWelcomePopup extends BasePopup {

    public BTBarJoinWelcomePopup(Context context, String barName, String avatar, String cover) {
        super(context, "");
        ((BTBarAvatarView) m_rootView.findViewById(R.id.bar_avatar)).setAvatarId(avatar);
        ((BTBarCoverControl) m_rootView.findViewById(R.id.bar_cover)).setCoverId(cover);

        String joinBarSuccessFull = ResourceUtil.getString(R.string.bt_bar_join_welcome);
        // The placeholder's index is where the bar name starts after replacement. For example,
        // "Welcome to $1[{bar}]!" with the name "Cafe" gives start 11 and bolds offsets 11 to 15.
        int start = joinBarSuccessFull.indexOf("$1[{bar}]");
        SpannableString spanStr = new SpannableString(joinBarSuccessFull.replace("$1[{bar}]", barName));
        // A missing placeholder gives -1 and skips the bold span; only the first occurrence is
        // bolded.
        if (start >= 0 && barName.length() + start <= spanStr.length()) {
            spanStr.setSpan(new StyleSpan(Typeface.BOLD), start, start + barName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ((TextView) m_rootView.findViewById(R.id.join_successfully)).setText(spanStr);
    }

    @Override
    protected void updateUI(String event) {
    }

    @Override
    protected int getResourceId() {
        return R.layout.bt_bar_join_welcome;
    }
}
