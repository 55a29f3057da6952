/*
 * Confirmation dialog shown after joining a bar. The constructor fills the bar's avatar and cover
 * from the given ids, then shows a welcome string with the bar name substituted and bolded. The
 * views are looked up in m_rootView right after super(), whose layout comes from getResourceId.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.util.ResourceHelper;

public class BTBarJoinWelcomePopup extends ConfirmDialog {

    public BTBarJoinWelcomePopup(Context context, String barName, String iconId, String coverId) {
        super(context, "");

        BTBarAvatarView avatarView = (BTBarAvatarView)m_rootView.findViewById(R.id.bar_avatar);
        avatarView.setAvatarId(iconId);

        BTBarCoverControl coverControl = (BTBarCoverControl)m_rootView.findViewById(R.id.bar_cover);
        coverControl.setCoverId(coverId);

        String rawText = ResourceHelper.getString(R.string.bt_bar_join_welcome);
        // The placeholder's offset is taken before replace. With "Welcome to $1[{bar}]!" and the
        // name "Cafe", pos is 11 and the bold span covers 11 to 15; a missing placeholder gives
        // -1, and then no span is set.
        int pos = rawText.indexOf("$1[{bar}]");
        rawText = rawText.replace("$1[{bar}]", barName);
        SpannableString desc = new SpannableString(rawText);
        if(pos >= 0 && (barName.length() + pos) <= desc.length()) {
            desc.setSpan(new StyleSpan(Typeface.BOLD), pos, pos + barName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        TextView desc_text = (TextView)m_rootView.findViewById(R.id.join_successfully);
        desc_text.setText(desc);
    }

    /**
     * Empty override: the content is fixed in the constructor and msg is not used.
     */
    protected void updateUI(final String msg) {

    }

    protected int getResourceId() {
        return R.layout.bt_bar_join_welcome;
    }

}
