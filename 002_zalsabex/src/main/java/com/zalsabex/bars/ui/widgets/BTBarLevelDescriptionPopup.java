/*
 * Dialog describing a bar's level. It shows the bar cover, a level title formatted from level, and
 * an XP line formatted from xp and max, with the tagged part of that line bolded. A tap on the
 * background view dismisses the dialog through a static listener class that holds the popup.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.view.View;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TextUtil;

import java.util.HashMap;

public class BTBarLevelDescriptionPopup extends ConfirmDialog  {

    public BTBarLevelDescriptionPopup(Context context, String coverId, int level, int xp, int max) {
        super(context, "");

        BTBarCoverControl coverControl = (BTBarCoverControl)m_rootView.findViewById(R.id.bar_cover);
        coverControl.setCoverId(coverId);

        TextView levelView = (TextView)m_rootView.findViewById(R.id.bar_level_title);
        levelView.setText(ResourceHelper.formatString(R.string.bt_bar_level_full, level));

        TextView xpView = (TextView)m_rootView.findViewById(R.id.bar_level_xp);
        // Both xp and max go into the format string; markup tags inside the resulting text mark
        // the part to bold.
        String rawXp = ResourceHelper.formatString(R.string.bt_bar_xp_full, xp, max);

        // Filled by TextUtil.parseSpans with tag number to start and end offsets in the parsed text.
        HashMap<Integer, Pair<Integer, Integer>> tags = new HashMap<Integer, Pair<Integer, Integer>>();
        SpannableString xpSpan = TextUtil.parseSpans(rawXp, tags);
        // Only tag 1 is bolded; if the formatted text carries no tag 1, the line is shown without
        // bold.
        if(tags.containsKey(1)) {
            xpSpan.setSpan(new StyleSpan(Typeface.BOLD), tags.get(1).first, tags.get(1).second, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        xpView.setText(xpSpan);

        // Background taps close the popup through the listener class below.
        m_rootView.findViewById(R.id.bar_background_popup).setOnClickListener(new BTBarLevelDescriptionPopupClickListener(this));

    }

    /**
     * Empty override: all content is set in the constructor and msg is not used.
     */
    protected void updateUI(final String msg) {

    }

    protected int getResourceId() {
        return R.layout.bt_bar_level_description;
    }

    /** A tap on the popup's background closes it. */
    static class BTBarLevelDescriptionPopupClickListener implements View.OnClickListener {
        private final BTBarLevelDescriptionPopup mPopup;

        BTBarLevelDescriptionPopupClickListener(BTBarLevelDescriptionPopup popup) {
            mPopup = popup;
        }

        @Override
        public void onClick(View v) {
            mPopup.dismiss();
        }
    }

}
