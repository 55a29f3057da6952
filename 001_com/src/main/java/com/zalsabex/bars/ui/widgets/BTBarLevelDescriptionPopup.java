/*
 * Builds a popup showing a bar's cover, its level title and its experience progress, with one
 * marked part of the progress text in bold. Taps on the background view go to a listener that
 * holds this popup.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.veltenex.helper.RichTextParser;
import com.veltenex.helper.ResourceUtil;
import com.veltenex.ui.control.BasePopup;

import java.util.HashMap;

public class BTBarLevelDescriptionPopup extends BasePopup {

    public BTBarLevelDescriptionPopup(Context context, String cover, int level, int currScore, int levelScore){
        super(context, "");
        ((BTBarCoverControl) m_rootView.findViewById(R.id.bar_cover)).setCoverId(cover);
        ((TextView) m_rootView.findViewById(R.id.bar_level_title)).setText(
                ResourceUtil.formatString(R.string.bt_bar_level_full, level));
        TextView levelTV = ((TextView) m_rootView.findViewById(R.id.bar_level_xp));
        // The template receives the current score first and the score for the level second.
        String levelText = ResourceUtil.formatString(R.string.bt_bar_xp_full, currScore, levelScore);
        HashMap<Integer, Pair<Integer, Integer>> richTextMap = new HashMap<Integer, Pair<Integer, Integer>>();
        // The parse result is the displayed text, and the map is read afterwards for marked ranges
        // keyed by number.
        SpannableString spanStr = RichTextParser.parse(levelText, richTextMap);
        // Only entry 1 is used, as a start and end offset for bold; if the text has no entry 1, it
        // is shown without bold.
        if (richTextMap.containsKey(1)) {
            spanStr.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    richTextMap.get(1).first,
                    richTextMap.get(1).second,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        levelTV.setText(spanStr);

        m_rootView.findViewById(R.id.bar_background_popup).setOnClickListener(new BackgroundClickListener(this));

    }

    @Override
    protected void updateUI(String event) {
    }

    @Override
    protected int getResourceId() {
        return R.layout.bt_bar_level_description;
    }
}
