/*
 * Builds a tab header with a large bold count above a small caption in 54%-opacity black, on a
 * white background. Selection is shown by recoloring only the count. BTBarUserTabHost creates the
 * header and fills it through setTitle and setNumber, and the two header callbacks switch the
 * count between two colors.
 */
package com.zalsabex.bars.ui.user;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;
import com.ixtefen.android.widget.BTextView;

public class BTBarUserTabHeader extends GBaseTabHeaderView {
    private BTextView numberView;
    private BTextView text;

    public BTBarUserTabHeader(Context context){
        super(context);
        this.initView(context);
    }

    private void initView(Context context){
        this.setOrientation(LinearLayout.VERTICAL);
        // Height is fixed at five times DimenValues.gap; one gap goes to the top padding of the
        // count and one to the bottom padding of the caption.
        this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5*DimenValues.gap));

        numberView = new BTextView(context);
        numberView.setGravity(Gravity.CENTER);
        numberView.setTextSize(24);
        numberView.setTypeface(null, Typeface.BOLD);
        // Starts in the deselected color, so a header that was never selected looks the same as
        // one that onHeaderDeselected has reset.
        numberView.setTextColor(ResourceHelper.getColor(R.color.bar_search_tab));
        numberView.setPadding(0, DimenValues.gap, 0, 0);
        this.addView(numberView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        text = new BTextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(11);
        text.setTextColor(ResourceHelper.getColor(R.color.opacity_54_black));
        text.setPadding(0, 0, 0, DimenValues.gap);
        this.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.setBackgroundColor(ResourceHelper.getColor(R.color.white));
    }

    public void setTitle(String title){
        text.setText(title);
    }

    /**
     * Takes text that is already formatted; the host passes either NumberFormatUtils output or a
     * plain decimal string.
     */
    public void setNumber(String number){
        numberView.setText(number);
    }

    @Override
    public void onHeaderSelected() {
        numberView.setTextColor(ResourceHelper.getColor(R.color.zalsabex_black));
    }

    @Override
    public void onHeaderDeselected() {
        numberView.setTextColor(ResourceHelper.getColor(R.color.bar_search_tab));
    }
}
